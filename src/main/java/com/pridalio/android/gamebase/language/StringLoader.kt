/*
 * An abstract loader; subclasses return a string for a target from a Context, or null.
 */
package com.pridalio.android.gamebase.language

import android.content.Context

abstract class StringLoader {
    abstract fun load(context: Context, target: String): String?
}
