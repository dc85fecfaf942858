/*
 * Adapts a CrashListener to CrashDataAdapter, so the map that onCrash returns becomes the result
 * of getUserFields each time it is asked for.
 */
package com.pridalio.android.gamebase.toastlogger

import com.pridalio.android.gamebase.toastlogger.data.CrashListener
import com.pridalio.android.logger.CrashDataAdapter

internal class CrashListenerAdapter(private val listener: CrashListener) : CrashDataAdapter {
    override fun getUserFields(): Map<String, Any> {
        return listener.onCrash()
    }
}
