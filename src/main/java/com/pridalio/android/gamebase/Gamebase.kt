/*
 * Treats both a null error and an error whose code equals GamebaseError.SUCCESS as a success.
 */
package com.pridalio.android.gamebase

import com.pridalio.android.gamebase.base.GamebaseError
import com.pridalio.android.gamebase.base.GamebaseException

object Gamebase {
    @JvmStatic
    fun isSuccess(error: GamebaseException?): Boolean {
        return error == null || error.code == GamebaseError.SUCCESS
    }
}
