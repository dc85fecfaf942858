/*
 * Holds one language's map from key to string and implements LocalizedStringSet over it. A key
 * that is absent from the map yields getDefaultValue, which here is always an empty string.
 */
package com.pridalio.android.gamebase.language

import com.pridalio.android.gamebase.base.localization.LocalizedStringSet

class LocalizedStrings(
    val languageCode: String,
    val localizedStrings: Map<String, String>
) : LocalizedStringSet {
    override fun getLocalizedString(key: String): String {
        return localizedStrings[key] ?: getDefaultValue()
    }

    override fun getDefaultValue(): String {
        return ""
    }
}
