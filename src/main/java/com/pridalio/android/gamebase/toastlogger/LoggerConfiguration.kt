package com.pridalio.android.gamebase.toastlogger

import android.support.annotation.Keep

import com.pridalio.android.gamebase.base.ValueObject

class LoggerConfiguration private constructor (
    val appKey: String,
    val enableCrashReporter: Boolean,
    val zoneType: String
) : ValueObject() {
    companion object {

        /**
         * Create the builder of [LoggerConfiguration] object.
         *
         * @param appKey the app key
         * @param enableCrashReporter the state of the crash reporter
         * @return the builder of [LoggerConfiguration]
         */
        @JvmStatic
        @JvmOverloads
        @Keep
        fun newBuilder(appKey: String, enableCrashReporter: Boolean = true): Builder {
            // Java callers also get a one-argument overload through @JvmOverloads, which turns the
            // crash reporter on.
            return Builder(appKey, enableCrashReporter)
        }

    }

    /**
     * Only appKey and enableCrashReporter sit in the primary constructor, so the generated equals,
     * hashCode, toString and copy ignore zoneType.
     */
    @Keep
    data class Builder(private val appKey: String, private val enableCrashReporter: Boolean) {

        /**
         * Used when neither the three-argument constructor nor setZoneType supplies a zone.
         */
        private var zoneType: String = "real"

        constructor(appKey: String, enableCrashReporter: Boolean, zoneType: String) : this(appKey, enableCrashReporter) {
            this.zoneType = zoneType
        }

        /**
         * Set the zone type of GamebaseToastLogger.
         *
         * @param zoneType GamebaseToastLogger zone to operate with.
         *  The default value is "real".
         * @return the builder of [LoggerConfiguration]
         */
        fun setZoneType(zoneType: String): Builder {
            this.zoneType = zoneType
            return this
        }

        /**
         * Create the [LoggerConfiguration] object.
         *
         * @return the [LoggerConfiguration]
         */
        fun build(): LoggerConfiguration {
            return LoggerConfiguration(appKey, enableCrashReporter, zoneType)
        }

    }

}
