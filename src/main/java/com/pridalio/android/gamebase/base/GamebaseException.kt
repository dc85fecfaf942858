/*
 * An exception that carries a domain string and an integer code along with its message and cause.
 */
package com.pridalio.android.gamebase.base

class GamebaseException(
    val domain: String,
    val code: Int,
    message: String?,
    cause: Throwable?
) : Exception(message, cause)
