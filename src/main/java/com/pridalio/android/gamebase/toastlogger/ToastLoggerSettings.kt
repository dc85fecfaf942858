/*
 * Each getter reads the application meta-data bundle again and looks up a key built as PREFIX plus
 * a setting name. A missing app key comes back as an error in the second slot of the pair. The
 * crash reporter flag and the zone instead fall back to defaults when their key or the whole
 * bundle is absent.
 */
package com.pridalio.android.gamebase.toastlogger

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

import com.pridalio.android.ServiceZone
import com.pridalio.android.gamebase.base.GamebaseError
import com.pridalio.android.gamebase.base.GamebaseException

import java.util.Locale

/**
 * Reads the TOAST logger settings from the meta-data of the app's manifest.
 */
internal object ToastLoggerSettings {
    private const val PREFIX = "com.pridalio.android.gamebase.toastlogger."

    /**
     * The GET_META_DATA flag is needed to get the bundle filled in; when there is no bundle, every
     * getter goes to its fallback path.
     */
    private fun getMetaData(context: Context): Bundle? {
        return context.packageManager.getApplicationInfo(context.packageName,
            PackageManager.GET_META_DATA).metaData
    }

    /**
     * Returns either (key, null) or (null, error), so callers must check the second element before
     * they use the first.
     */
    fun getAppKey(context: Context): Pair<String?, GamebaseException?> {
        // An absent bundle and an absent key both lead to an error with code 3, whose domain is
        // the facade's class name.
        val appKey = getMetaData(context)?.getString(PREFIX + "APP_KEY")
            ?: return Pair(null, GamebaseError.newError(
                "com.pridalio.android.gamebase.toastlogger.GamebaseToastLogger", 3))
        return Pair(appKey, null)
    }

    fun getEnableCrashReporter(context: Context): Boolean {
        // The result is true both when the key is missing and when there is no bundle at all.
        return getMetaData(context)?.getBoolean(PREFIX + "ENABLE_CRASH_REPORTER", true) ?: true
    }

    fun getServiceZone(context: Context): ServiceZone {
        // With no setting, "real" is used; the value is upper-cased before lookup, so "real"
        // becomes "REAL", and ServiceZone.REAL is passed as the fallback.
        val zoneType = getMetaData(context)?.getString(PREFIX + "ZONE_TYPE") ?: "real"
        return ServiceZone.toServiceZone(zoneType.toUpperCase(Locale.getDefault() ?: Locale.US),
            ServiceZone.REAL)
    }
}
