/*
 * Null-tolerant string checks: isEmpty is true for null or zero length, and isBlank is also true
 * for whitespace-only strings.
 */
package com.pridalio.android.gamebase.base.strings

class StringValidator {
    companion object {
        @JvmStatic
        fun isEmpty(string: String?): Boolean {
            return string == null || string.isEmpty()
        }

        @JvmStatic
        fun isBlank(string: String?): Boolean {
            return string == null || string.isBlank()
        }
    }
}
