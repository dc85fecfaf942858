/*
 * Adapts a LoggerListener to ToastLoggerListener by passing each successful LogEntry straight to
 * the wrapped listener's onSuccess.
 */
package com.pridalio.android.gamebase.toastlogger

import com.pridalio.android.gamebase.toastlogger.data.LoggerListener
import com.pridalio.android.logger.LogEntry
import com.pridalio.android.logger.ToastLoggerListener

internal class LoggerListenerAdapter(private val listener: LoggerListener) : ToastLoggerListener {
    override fun onSuccess(log: LogEntry) {
        listener.onSuccess(log)
    }
}
