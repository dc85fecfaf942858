/*
 * Declares lookups of localized string sets by language code, the whole map of sets, the list of
 * language codes, and a map of strings for one key.
 */
package com.pridalio.android.gamebase.base.localization

interface LocalizedStringProvider {
    fun getLocalizedStrings(languageCode: String): LocalizedStringSet

    fun findLocalizedStrings(languageCode: String): LocalizedStringSet

    fun getLocalizedStringsMap(): Map<String, LocalizedStringSet>

    fun getLanguageCodes(): List<String>

    fun getLocalizedStringsByKey(localizedStringKey: String): Map<String, String>
}
