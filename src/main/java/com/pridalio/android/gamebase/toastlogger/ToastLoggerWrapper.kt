/*
 * Bridges the Gamebase layer to the TOAST logger SDK, whose singleton `ToastLogger` holds all
 * logger state. It can be started from stored settings via `initializeWithCallback`, which turns
 * SDK exceptions into `GamebaseError` values for the callback. It can also be started from a
 * `LoggerConfiguration` via `initialize`, which lets exceptions propagate. The logging, user-field
 * and listener methods forward to `ToastLogger` only after it reports itself initialized. Calls
 * made before that are dropped with a warning, so initialization must come first.
 */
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

    override fun onLaunchingInfoUpdate(launchingInfo: LaunchingInfo) {
    }


    // Initializes the TOAST logger from the stored settings and reports the result to the callback.
    fun initializeWithCallback(context: Context, callback: (GamebaseException?) -> Unit) {
        // Either an error or a missing app key skips initialization, and the `error` value is then
        // handed to the callback unchanged at the end.
        val (appKey, error) = ToastLoggerSettings.getAppKey(context)

        if (Gamebase.isSuccess(error) && appKey != null) {
            val enableCrashReporter = ToastLoggerSettings.getEnableCrashReporter(context)
            val serviceZone = ToastLoggerSettings.getServiceZone(context)
            val configuration = ToastLoggerConfiguration.newBuilder()
                .setAppKey(appKey).setEnabledCrashReporter(enableCrashReporter)
                .setServiceZone(serviceZone).build()
            // Each catch branch reports once and returns, so the callback runs exactly once on
            // every path. `IllegalArgumentException` is mapped to code 3 and
            // `IllegalStateException` to code 6048.
            try {
                ToastLogger.initialize(configuration)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                Logger.w("GamebaseToastLogger", e.message)
                callback(GamebaseError.newError(
                    "com.pridalio.android.gamebase.toastlogger.GamebaseToastLogger",
                    3,
                    e
                ))
                return
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                Logger.w("GamebaseToastLogger", e.message)
                callback(GamebaseError.newError(
                    "com.pridalio.android.gamebase.toastlogger.GamebaseToastLogger",
                    6048,
                    e
                ))
                return
            }
            // Success is signalled with a null exception.
            callback(null)
            return
        }
        callback(error)
    }

    internal fun initialize(context: Context, loggerConfiguration: LoggerConfiguration) {
        Logger.d("GamebaseToastLogger", String.format("initialize(%s)", loggerConfiguration.toString()))
        // The zone name is upper-cased, so the default "real" becomes "REAL". `Locale.US` is used
        // if no default locale is returned.
        val zoneName = loggerConfiguration.zoneType.toUpperCase(Locale.getDefault() ?: Locale.US)
        // `ServiceZone.REAL` is passed as the fallback for a name that `toServiceZone` does not
        // recognise.
        val serviceZone = ServiceZone.toServiceZone(zoneName, ServiceZone.REAL)
        val toastLoggerConfiguration = ToastLoggerConfiguration.newBuilder()
            .setAppKey(loggerConfiguration.appKey)
            .setEnabledCrashReporter(loggerConfiguration.enableCrashReporter)
            .setServiceZone(serviceZone).build()
        // Unlike `initializeWithCallback`, this method catches nothing, so exceptions from
        // `ToastLogger.initialize` reach the caller.
        ToastLogger.initialize(toastLoggerConfiguration)
    }

    fun log(toastLogLevel: LogLevel, message: String, userFields: Map<String, String>) {
        // An entry is built and sent only when the SDK is initialized; otherwise the message is
        // lost and only a warning is written.
        if (ToastLogger.isInitialized()) {
            val logEntry = LogEntry.newBuilder().setLogLevel(toastLogLevel)
                .setLogMessage(message).setUserFields(userFields).build()
            ToastLogger.log(logEntry)
            return
        }
        Logger.w("GamebaseToastLogger", "TOAST logger is not initialized.")
    }

    fun setUserField(field: String, value: Any) {
        if (ToastLogger.isInitialized()) {
            Logger.d("GamebaseToastLogger", String.format("setUserField(%s, %s)", field, value.toString()))
            ToastLogger.setUserField(field, value)
            return
        }
        Logger.w("GamebaseToastLogger", "TOAST logger is not initialized.")
    }

    fun setLoggerListener(listener: LoggerListener) {
        if (ToastLogger.isInitialized()) {
            Logger.d("GamebaseToastLogger", "setLoggerListener()")
            // The Gamebase listener is wrapped in an adapter before being registered with the SDK.
            ToastLogger.setLoggerListener(LoggerListenerAdapter(listener))
            return
        }
        Logger.w("GamebaseToastLogger", "TOAST logger is not initialized.")
    }

    fun setCrashListener(listener: CrashListener) {
        if (ToastLogger.isInitialized()) {
            Logger.d("GamebaseToastLogger", "setCrashListener()")
            // The crash listener is registered through `setCrashDataAdapter`, wrapped in
            // `CrashListenerAdapter`.
            ToastLogger.setCrashDataAdapter(CrashListenerAdapter(listener))
            return
        }
        Logger.w("GamebaseToastLogger", "TOAST logger is not initialized.")
    }
}
