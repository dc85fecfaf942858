/*
 * Forwards debug, warning and error messages to the Android Log under the given tag, and writes an
 * empty message in place of null.
 */
package com.pridalio.android.gamebase.base.log

import android.util.Log

object Logger {
    fun d(tag: String, message: String?) {
        Log.d(tag, message ?: "")
    }

    fun w(tag: String, message: String?) {
        Log.w(tag, message ?: "")
    }

    fun e(tag: String, message: String?) {
        Log.e(tag, message ?: "")
    }
}
