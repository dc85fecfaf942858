/*
 * Checks LocalizedStringContainer against a fixture loaded from JSON with en and KO sections:
 * codes are stored in lower case in load order and matched ignoring case, a missing language or
 * key gives an empty string, bad JSON leaves what was loaded, and adding, merging and clearing all
 * change the same map.
 */
package com.pridalio.android.gamebase.language

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalizedStringContainerTest {
    /**
     * JUnit builds a new test instance for each test, so every test starts from this freshly
     * loaded container.
     */
    private val container = LocalizedStringContainer().apply {
        loadFromJson("""{"en": {"hello": "Hello", "bye": "Bye"}, "KO": {"hello": "안녕"}}""")
    }

    @Test
    fun loadsJsonAndLooksUpIgnoringCase() {
        assertEquals(listOf("en", "ko"), container.getLanguageCodes())
        assertEquals("안녕", container.getLocalizedStrings("Ko").getLocalizedString("hello"))
        assertEquals("Hello", container.findLocalizedStrings("EN").getLocalizedString("hello"))
        assertEquals("", container.getLocalizedStrings("fr").getLocalizedString("hello"))
        assertEquals(mapOf("en" to "Bye"), container.getLocalizedStringsByKey("bye"))
    }

    @Test
    fun malformedJsonKeepsWhatWasThere() {
        container.loadFromJson("{not json")
        container.loadFromJson("")
        assertEquals(listOf("en", "ko"), container.getLanguageCodes())
    }

    @Test
    fun addReplaceAndClearActOnOneMap() {
        container.addLanguage("JA", mapOf("hello" to "こんにちは"))
        val other = LocalizedStringContainer()
        other.addLocalizedStrings(LocalizedStrings("EN", mapOf("hello" to "Hi")))
        container.addContainer(other)
        assertEquals(listOf("en", "ko", "ja"), container.getLanguageCodes())
        assertEquals("Hi", container.getLocalizedStrings("en").getLocalizedString("hello"))
        // bye is gone, so adding a container replaces the whole en set instead of merging its
        // keys.
        assertEquals("", container.getLocalizedStrings("en").getLocalizedString("bye"))
        assertTrue(container.containsLanguage("Ja"))
        container.clear()
        assertFalse(container.containsLanguage("en"))
        assertTrue(container.getLanguageCodes().isEmpty())
    }
}
