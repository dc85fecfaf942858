/*
 * A value object with no declared fields; ValueObject gives it a toString that produces JSON.
 */
package com.pridalio.android.gamebase.launching.data

import com.pridalio.android.gamebase.base.ValueObject

class LaunchingInfo : ValueObject()
