/*
 * Holds the success code and builds GamebaseException values, copying the cause's message into
 * each one.
 */
package com.pridalio.android.gamebase.base

object GamebaseError {
    const val SUCCESS = 0

    fun newError(domain: String, code: Int, cause: Throwable? = null): GamebaseException {
        return GamebaseException(domain, code, cause?.message, cause)
    }
}
