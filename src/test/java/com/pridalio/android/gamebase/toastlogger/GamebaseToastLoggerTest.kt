/*
 * Checks GamebaseToastLogger on top of the ToastLogger shown here, which hands each entry to its
 * listener. ToastLogger keeps its state in static fields, so each test clears them by reflection
 * first and restores the default uncaught-exception handler afterwards, since turning the crash
 * reporter on replaces it.
 */
package com.pridalio.android.gamebase.toastlogger

import android.os.Bundle

import com.pridalio.android.ServiceZone
import com.pridalio.android.gamebase.base.GamebaseException
import com.pridalio.android.gamebase.toastlogger.data.CrashListener
import com.pridalio.android.gamebase.toastlogger.data.LoggerListener
import com.pridalio.android.logger.LogEntry
import com.pridalio.android.logger.LogLevel
import com.pridalio.android.logger.ToastLogger
import com.pridalio.android.logger.ToastLoggerConfiguration

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GamebaseToastLoggerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val received = mutableListOf<LogEntry>()
    /**
     * Read before any initialize can wrap it, so restoreHandler puts back the original.
     */
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun resetLogger() {
        // The stand-in keeps its state in statics, which outlive a test in Robolectric's sandbox.
        listOf("configuration", "loggerListener", "crashDataAdapter").forEach {
            // A null receiver sets a static field; clearing configuration makes isInitialized
            // false again.
            ToastLogger::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        (ToastLogger::class.java.getDeclaredField("userFields").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }

    private fun configuration(): ToastLoggerConfiguration? =
        ToastLogger::class.java.getDeclaredField("configuration").apply { isAccessible = true }
            .get(null) as ToastLoggerConfiguration?

    private fun setMetaData(vararg entries: Pair<String, Any>) {
        // A new Bundle on each call drops earlier keys; no entries gives empty meta-data.
        val metaData = Bundle()
        entries.forEach { (key, value) ->
            val name = "com.pridalio.android.gamebase.toastlogger.$key"
            if (value is Boolean) metaData.putBoolean(name, value) else metaData.putString(name, value.toString())
        }
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .applicationInfo!!.metaData = metaData
    }

    private fun initializeFromMetaData(): GamebaseException? {
        var result: GamebaseException? = null
        // result is read as soon as initialize returns, so only a callback run before that counts;
        // null means success.
        GamebaseToastLogger.initialize(context) { result = it }
        return result
    }

    private fun listen() {
        GamebaseToastLogger.setLoggerListener(object : LoggerListener {
            override fun onSuccess(log: LogEntry) {
                received.add(log)
            }
        })
    }

    @Test
    fun initializeWithConfigurationMapsZoneAndRejectsASecondCall() {
        // false turns the crash reporter off, and lower-case alpha is expected to map to
        // ServiceZone.ALPHA.
        GamebaseToastLogger.initialize(context,
            LoggerConfiguration.newBuilder("key", false).setZoneType("alpha").build())
        val config = configuration()!!
        assertEquals("key", config.appKey)
        assertFalse(config.isEnabledCrashReporter)
        assertEquals(ServiceZone.ALPHA, config.serviceZone)
        // ToastLogger.initialize throws IllegalStateException once a configuration is stored; this
        // overload is expected to let it through.
        try {
            GamebaseToastLogger.initialize(context, LoggerConfiguration.newBuilder("key").build())
            throw AssertionError("second initialize succeeded")
        } catch (expected: IllegalStateException) {
        }

        // Clearing the statics allows a fresh initialize; an unknown zone name is expected to fall
        // back to REAL.
        resetLogger()
        GamebaseToastLogger.initialize(context,
            LoggerConfiguration.newBuilder("key").setZoneType("nowhere").build())
        assertEquals(ServiceZone.REAL, configuration()!!.serviceZone)
    }

    @Test
    fun initializeFromMetaDataReportsEachOutcome() {
        setMetaData()
        // No app key: the error comes through the callback with code 3 and ToastLogger stays
        // uninitialized.
        val missing = initializeFromMetaData()!!
        assertEquals(3, missing.code)
        assertFalse(ToastLogger.isInitialized())

        setMetaData("APP_KEY" to "")
        val empty = initializeFromMetaData()!!
        assertEquals(3, empty.code)
        // An empty key reaches ToastLogger.initialize, whose IllegalArgumentException is expected
        // as the cause.
        assertTrue(empty.cause is IllegalArgumentException)

        setMetaData("APP_KEY" to "key", "ENABLE_CRASH_REPORTER" to false, "ZONE_TYPE" to "beta")
        assertNull(initializeFromMetaData())
        assertEquals("key", configuration()!!.appKey)
        assertFalse(configuration()!!.isEnabledCrashReporter)
        assertEquals(ServiceZone.BETA, configuration()!!.serviceZone)

        // Nothing was cleared, so this call meets the stored configuration; the
        // IllegalStateException comes back wrapped with code 6048 instead of thrown.
        val again = initializeFromMetaData()!!
        assertEquals(6048, again.code)
        assertTrue(again.cause is IllegalStateException)
    }

    @Test
    fun callsBeforeInitializationOnlyWarn() {
        listen()
        GamebaseToastLogger.setUserField("user", "u1")
        GamebaseToastLogger.setCrashListener(object : CrashListener {
            override fun onCrash(): Map<String, Any> = mapOf("crash" to "data")
        })
        GamebaseToastLogger.log(LogLevel.INFO, "msg", mapOf())
        GamebaseToastLogger.initialize(context, LoggerConfiguration.newBuilder("key", false).build())
        // ToastLogger hands entries to the listener it holds, so an empty received shows the
        // listener set before initialize never reached it.
        ToastLogger.log(LogEntry.newBuilder().setLogMessage("direct").build())
        assertTrue(received.isEmpty())
    }

    @Test
    fun logReachesTheListenerWithUserFields() {
        GamebaseToastLogger.initialize(context, LoggerConfiguration.newBuilder("key", false).build())
        listen()
        GamebaseToastLogger.setUserField("user", "u1")
        GamebaseToastLogger.log(LogLevel.INFO, "msg", mapOf("k" to "v"))
        assertEquals(1, received.size)
        assertEquals(LogLevel.INFO, received[0].logLevel)
        assertEquals("msg", received[0].logMessage)
        // ToastLogger.log copies the stored user fields, then the entry's own, so a key in both
        // would take the entry's value.
        assertEquals(mapOf("user" to "u1", "k" to "v"), received[0].userFields)
    }

    @Test
    fun uncaughtExceptionIsLoggedAsFatalThenPassedOn() {
        val passedOn = mutableListOf<Throwable>()
        // Set before initialize so the crash reporter keeps it as the previous handler and calls
        // it after logging.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> passedOn.add(e) }
        // The one-argument builder is expected to leave the crash reporter on.
        GamebaseToastLogger.initialize(context, LoggerConfiguration.newBuilder("key").build())
        listen()
        GamebaseToastLogger.setCrashListener(object : CrashListener {
            override fun onCrash(): Map<String, Any> = mapOf("stage" to 3)
        })
        val crash = RuntimeException("boom")
        // Calling the handler directly, on the test thread, makes it log the stack trace as a
        // FATAL message and then pass the same throwable on.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
        assertEquals(LogLevel.FATAL, received.single().logLevel)
        assertTrue(received[0].logMessage.contains("boom"))
        // Only stage, since no user field was set: the crash listener's map is expected to reach
        // ToastLogger as its crash data.
        assertEquals(mapOf("stage" to 3), received[0].userFields)
        assertSame(crash, passedOn.single())
    }
}
