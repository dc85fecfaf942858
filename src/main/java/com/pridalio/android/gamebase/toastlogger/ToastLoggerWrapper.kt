package com.pridalio.android.gamebase.toastlogger

import android.content.Context

import com.pridalio.android.ServiceZone
import com.pridalio.android.gamebase.Gamebase
import com.pridalio.android.gamebase.base.GamebaseError
import com.pridalio.android.gamebase.base.GamebaseException
import com.pridalio.android.gamebase.base.log.Logger
import com.pridalio.android.gamebase.internal.LaunchingInfoObserver
import com.pridalio.android.gamebase.launching.data.LaunchingInfo
import com.pridalio.android.gamebase.toastlogger.data.CrashListener
import com.pridalio.android.gamebase.toastlogger.data.LoggerListener
import com.pridalio.android.logger.LogEntry
import com.pridalio.android.logger.LogLevel
import com.pridalio.android.logger.ToastLogger
import com.pridalio.android.logger.ToastLoggerConfiguration

import java.util.Locale

internal object ToastLoggerWrapper : LaunchingInfoObserver() {

    /**
     * Launching info updates are ignored by this observer.
     */
    override fun onLaunchingInfoUpdate(launchingInfo: LaunchingInfo) {
    }


    // Initializes the TOAST logger from the stored settings and reports the result to the callback.
    fun initializeWithCallback(context: Context, callback: (GamebaseException?) -> Unit) {
        var appKeyResult = ToastLoggerSettings.getAppKey(context)
        var appKey = appKeyResult.component1()
        var error = appKeyResult.component2()

        // Initialization proceeds only with a successful lookup and a non-null key; otherwise the
        // lookup error goes to the callback unchanged.
        if (Gamebase.isSuccess(error) && appKey != null) {
            var enableCrashReporter = ToastLoggerSettings.getEnableCrashReporter(context)
            var zoneType = ToastLoggerSettings.getServiceZone(context)
            var configuration = ToastLoggerConfiguration.newBuilder()
                .setAppKey(appKey).setEnabledCrashReporter(enableCrashReporter)
                .setServiceZone(zoneType).build()
            // Each path below calls the callback exactly once and then returns.
            try {
                ToastLogger.initialize(configuration)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                var errorMessage = e.message
                Logger.w("GamebaseToastLogger", errorMessage)
                // Argument failures report code 3 and state failures code 6048, so callers can
                // tell them apart; the exception is passed along with the code.
                var gamebaseError = GamebaseError.newError(
                    "com.pridalio.android.gamebase.toastlogger.GamebaseToastLogger",
                    3,
                    e
                )
                callback(gamebaseError)
                return
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                var errorMessage = e.message
                Logger.w("GamebaseToastLogger", errorMessage)
                var gamebaseError = GamebaseError.newError(
                    "com.pridalio.android.gamebase.toastlogger.GamebaseToastLogger",
                    6048,
                    e
                )
                callback(gamebaseError)
                return
            }
            callback(null)
            return
        }
        callback(error)
    }

    internal fun initialize2(context: Context, loggerConfiguration: LoggerConfiguration) {
        var format = String.format("initialize(%s)", loggerConfiguration.toString())
        Logger.d("GamebaseToastLogger", format)
        // The zone name is upper-cased before mapping, e.g. "real" becomes "REAL";
        // ServiceZone.REAL is given as the fallback value.
        var first = loggerConfiguration.zoneType.toUpperCase(Locale.getDefault() ?: Locale.US)
        var second = ServiceZone.toServiceZone(first, ServiceZone.REAL)
        var toastLoggerConfiguration = ToastLoggerConfiguration.newBuilder()
            .setAppKey(loggerConfiguration.appKey)
            .setEnabledCrashReporter(loggerConfiguration.enableCrashReporter)
            .setServiceZone(second).build()
        // Unlike initializeWithCallback, failures from ToastLogger.initialize are not caught here
        // and reach the caller.
        ToastLogger.initialize(toastLoggerConfiguration)
    }

    fun log(toastLogLevel: LogLevel, message: String, userFields: Map<String, String>) {
        // Calls made before initialization are dropped with only a warning; nothing is queued for
        // later.
        if (ToastLogger.isInitialized()) {
            var logEntry = LogEntry.newBuilder().setLogLevel(toastLogLevel)
                .setLogMessage(message).setUserFields(userFields).build()
            ToastLogger.log(logEntry)
            return
        }
        Logger.w("GamebaseToastLogger", "TOAST logger is not initialized.")
        return
    }

    fun setUserField2(field: String, value: Any) {
        if (ToastLogger.isInitialized()) {
            // The string form is only for the debug line; setUserField receives the original
            // value.
            var args = arrayListOf<Any?>(field, value.toString())
            var debugMessage = String.format("setUserField(%s, %s)", *args.toTypedArray())
            Logger.d("GamebaseToastLogger", debugMessage)
            ToastLogger.setUserField(field, value)
            return
        }
        Logger.w("GamebaseToastLogger", "TOAST logger is not initialized.")
        return
    }

    fun setLoggerListener2(listener: LoggerListener) {
        if (ToastLogger.isInitialized()) {
            Logger.d("GamebaseToastLogger", "setLoggerListener()")
            // The Gamebase listener is wrapped so it can be registered with ToastLogger.
            ToastLogger.setLoggerListener(LoggerListenerAdapter(listener))
            return
        }
        Logger.w("GamebaseToastLogger", "TOAST logger is not initialized.")
        return
    }

    fun setCrashListener2(listener: CrashListener) {
        if (ToastLogger.isInitialized()) {
            Logger.d("GamebaseToastLogger", "setCrashListener()")
            ToastLogger.setCrashDataAdapter(CrashListenerAdapter(listener))
            return
        }
        Logger.w("GamebaseToastLogger", "TOAST logger is not initialized.")
        return
    }
}
