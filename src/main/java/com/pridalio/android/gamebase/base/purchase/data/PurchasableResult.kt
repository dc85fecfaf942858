/*
 * An immutable purchase outcome holding a numeric code, a message, an optional cause and an
 * optional receipt.
 */
package com.pridalio.android.gamebase.base.purchase.data

import com.pridalio.android.gamebase.base.ValueObject
import com.pridalio.android.gamebase.base.purchase.PurchasableReceipt

data class PurchasableResult(
    val code: Int,
    val message: String,
    val cause: Throwable?,
    val receipt: PurchasableReceipt?
) : ValueObject()
