/*
 * Declares lookup of one localized string by key, along with a default value.
 */
package com.pridalio.android.gamebase.base.localization

interface LocalizedStringSet {
    fun getLocalizedString(key: String): String

    fun getDefaultValue(): String
}
