/*
 * Declares one callback, onSuccess, which is handed a single LogEntry.
 */
package com.pridalio.android.gamebase.toastlogger.data

import com.pridalio.android.logger.LogEntry

interface LoggerListener {
    fun onSuccess(log: LogEntry)
}
