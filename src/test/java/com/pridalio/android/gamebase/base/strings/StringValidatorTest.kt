/*
 * Checks with one list of inputs that null and the empty string are both empty and blank, while a
 * lone space is blank but not empty.
 */
package com.pridalio.android.gamebase.base.strings

import org.junit.Assert.assertEquals
import org.junit.Test

class StringValidatorTest {
    @Test
    fun emptyAndBlankDifferOnlyForWhitespace() {
        val inputs = listOf(null, "", " ", "text")
        assertEquals(listOf(true, true, false, false), inputs.map { StringValidator.isEmpty(it) })
        assertEquals(listOf(true, true, true, false), inputs.map { StringValidator.isBlank(it) })
    }
}
