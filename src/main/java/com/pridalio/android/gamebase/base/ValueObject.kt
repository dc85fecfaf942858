/*
 * Subclasses get a toString that hands the instance itself to JsonUtil.toJson.
 */
package com.pridalio.android.gamebase.base

/**
 * Base class of value objects; toString gives the fields as JSON.
 */
open class ValueObject {
    override fun toString(): String {
        return JsonUtil.toJson(this)
    }
}
