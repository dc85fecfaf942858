/*
 * Holds one LocalizedStrings set per language, keyed by the language code lowercased with the
 * default locale. Sets come from JSON, plain maps, another container or single LocalizedStrings
 * objects. Each write lowercases the code, so lookups ignore case. Lookups never return null: an
 * unknown code yields a fresh empty set. getLocalizedStringsMap returns the live mutable map, so
 * callers can change the contents directly.
 */
package com.pridalio.android.gamebase.language

import com.pridalio.android.gamebase.base.JsonUtil
import com.pridalio.android.gamebase.base.localization.LocalizedStringProvider
import com.pridalio.android.gamebase.base.localization.LocalizedStringSet
import com.pridalio.android.gamebase.base.log.Logger

import java.util.LinkedHashMap
import java.util.Locale

class LocalizedStringContainer : LocalizedStringProvider {
    companion object {
        private const val TAG = "GamebaseLocalizedStringContainer"
    }

    /**
     * LinkedHashMap keeps insertion order, so getLanguageCodes and getLocalizedStringsByKey list
     * languages in the order they were first added.
     */
    private val localizedStrings: MutableMap<String, LocalizedStrings> = LinkedHashMap()

    override fun getLocalizedStrings(languageCode: String): LocalizedStringSet {
        return getOrCreateLocalizedStrings(languageCode)
    }

    override fun findLocalizedStrings(languageCode: String): LocalizedStringSet {
        return resolveLocalizedStrings(languageCode)
    }

    override fun getLocalizedStringsMap(): MutableMap<String, LocalizedStrings> {
        return localizedStrings
    }

    override fun getLanguageCodes(): List<String> {
        return getLocalizedStringsMap().keys.toList()
    }

    /**
     * The outer JSON keys are language codes and the inner maps go from string key to text. A
     * parse or cast failure is logged and treated as an empty map, which leaves the existing
     * contents as they are. Codes already present are replaced whole, not merged.
     */
    fun loadFromJson(localizedRawStrings: String) {
        val map: Map<String, Map<String, String>> =
            try {
                (JsonUtil.fromJson(localizedRawStrings, Map::class.java) as Map<String, Map<String, String>>)
            } catch (e: Exception) {
                Logger.e(TAG,
                    "Could not load resource file. This file does not exist or has invalid format.")
                emptyMap()
            }
        addLocalizedStringsMap(map)
    }

    fun addLocalizedStringsMap(localizedStringsMap: Map<String, Map<String, String>>) {
        // Keys that differ only in case collapse to one entry. For example, "EN" and "en" both
        // become "en", and whichever comes later in the map wins.
        localizedStringsMap.forEach {
            val locale = Locale.getDefault() ?: Locale.US
            getLocalizedStringsMap()[it.key.toLowerCase(locale)] =
                LocalizedStrings(it.key.toLowerCase(locale), it.value)
        }
    }

    /**
     * putAll copies references to the other container's LocalizedStrings objects, so both
     * containers share them. Codes present in both take the other container's set.
     */
    fun addContainer(gamebaseLocalizedStringContainer: LocalizedStringContainer) {
        getLocalizedStringsMap().putAll(gamebaseLocalizedStringContainer.getLocalizedStringsMap())
    }

    fun addLanguage(languageCode: String, localizedStringsMap: Map<String, String>) {
        val locale = Locale.getDefault() ?: Locale.US
        getLocalizedStringsMap()[languageCode.toLowerCase(locale)] =
            LocalizedStrings(languageCode.toLowerCase(locale), localizedStringsMap)
    }

    fun addLocalizedStrings(gamebaseLocalizedStrings: LocalizedStrings) {
        val languageCode = gamebaseLocalizedStrings.languageCode
        addLanguage(languageCode.toLowerCase(Locale.getDefault() ?: Locale.US),
            gamebaseLocalizedStrings.localizedStrings)
    }

    fun clear() {
        getLocalizedStringsMap().clear()
    }

    /**
     * Uses the same lowercasing as the writes, so "KO" finds an entry stored as "ko".
     */
    fun containsLanguage(languageCode: String): Boolean {
        return getLocalizedStringsMap()[languageCode.toLowerCase(Locale.getDefault() ?: Locale.US)] != null
    }

    /**
     * resolveLocalizedStrings lowercases the code again, so the result is the same as calling it
     * directly. No entry is added to the map here.
     */
    fun getOrCreateLocalizedStrings(languageCode: String): LocalizedStrings {
        return resolveLocalizedStrings(languageCode.toLowerCase(Locale.getDefault() ?: Locale.US))
    }

    // An unknown language yields an empty set that is not stored in the container.
    fun resolveLocalizedStrings(languageCode: String): LocalizedStrings {
        return getLocalizedStringsMap()[languageCode.toLowerCase(Locale.getDefault() ?: Locale.US)]
            ?: LocalizedStrings(
                languageCode.toLowerCase(Locale.getDefault() ?: Locale.US),
                LinkedHashMap<String, String>())
    }

    // Only languages whose value for the key differs from their default value are included.
    override fun getLocalizedStringsByKey(localizedStringKey: String): Map<String, String> {
        val stringsByKey = LinkedHashMap<String, String>()
        getLocalizedStringsMap().forEach {
            val languageCode = it.key
            // Inside apply, getLocalizedString and getDefaultValue are called on the current
            // language's LocalizedStrings. The result can therefore have fewer languages than the
            // container.
            it.value.apply {
                val stringByKey = getLocalizedString(localizedStringKey)
                if (stringByKey != getDefaultValue()) {
                    stringsByKey[languageCode] = stringByKey
                }
            }
        }

        return stringsByKey
    }
}
