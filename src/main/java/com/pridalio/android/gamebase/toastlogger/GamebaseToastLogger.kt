/*
 * These are the public static entry points, marked JvmStatic for Java callers, and each one
 * forwards its arguments unchanged to ToastLoggerWrapper. There are two ways to initialize: one
 * with a ready LoggerConfiguration, and one that reports its outcome as a nullable
 * GamebaseException through a callback. The listener setters register log-success and crash
 * callbacks with the same wrapper, which holds all the logger state.
 */
package com.pridalio.android.gamebase.toastlogger

import android.content.Context

import com.pridalio.android.gamebase.base.GamebaseException
import com.pridalio.android.gamebase.toastlogger.data.CrashListener
import com.pridalio.android.gamebase.toastlogger.data.LoggerListener
import com.pridalio.android.logger.LogLevel

/**
 * The public facade of the TOAST logger.
 */
object GamebaseToastLogger {
    @JvmStatic
    fun initialize(context: Context, configuration: LoggerConfiguration) {
        ToastLoggerWrapper.initialize(context, configuration)
    }

    @JvmStatic
    fun initialize(context: Context, callback: (GamebaseException?) -> Unit) {
        // Kotlin callers pass a lambda here; Gamebase.isSuccess counts a null error as success.
        ToastLoggerWrapper.initializeWithCallback(context, callback)
    }

    @JvmStatic
    fun log(logLevel: LogLevel, message: String, userFields: Map<String, String>) {
        ToastLoggerWrapper.log(logLevel, message, userFields)
    }

    @JvmStatic
    fun setUserField(field: String, value: Any) {
        ToastLoggerWrapper.setUserField(field, value)
    }

    @JvmStatic
    fun setLoggerListener(listener: LoggerListener) {
        ToastLoggerWrapper.setLoggerListener(listener)
    }

    @JvmStatic
    fun setCrashListener(listener: CrashListener) {
        ToastLoggerWrapper.setCrashListener(listener)
    }
}
