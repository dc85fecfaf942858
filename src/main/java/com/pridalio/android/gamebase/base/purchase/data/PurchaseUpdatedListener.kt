/*
 * A callback interface that is handed a PurchasableResult each time onUpdated is called.
 */
package com.pridalio.android.gamebase.base.purchase.data

interface PurchaseUpdatedListener {
    fun onUpdated(result: PurchasableResult)
}
