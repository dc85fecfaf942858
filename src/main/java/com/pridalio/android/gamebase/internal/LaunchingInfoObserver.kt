/*
 * An abstract observer; subclasses receive each LaunchingInfo passed to onLaunchingInfoUpdate.
 */
package com.pridalio.android.gamebase.internal

import com.pridalio.android.gamebase.launching.data.LaunchingInfo

abstract class LaunchingInfoObserver {
    abstract fun onLaunchingInfoUpdate(launchingInfo: LaunchingInfo)
}
