/*
 * Declares one callback, onCrash, returning a map of string keys to arbitrary values.
 */
package com.pridalio.android.gamebase.toastlogger.data

interface CrashListener {
    fun onCrash(): Map<String, Any>
}
