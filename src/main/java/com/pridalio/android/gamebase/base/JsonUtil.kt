/*
 * Converts objects to and from JSON through a single Gson instance that all callers share.
 */
package com.pridalio.android.gamebase.base

import com.google.gson.Gson

object JsonUtil {
    private val gson = Gson()

    fun <T> fromJson(json: String, classOfT: Class<T>): T {
        return gson.fromJson(json, classOfT)
    }

    fun toJson(any: Any?): String {
        return gson.toJson(any)
    }
}
