/*
 * An interface for an in-app purchase backend: callers pass a GamebaseToastIapConfiguration to
 * init, can check isInitialized, then ask for purchase lists or product details, or make a
 * purchase. Results come back through callbacks that take nullable results alongside a nullable
 * GamebaseException. Purchase updates go to a PurchaseUpdatedListener set with
 * setPurchaseUpdateListener, which also accepts null.
 */
package com.pridalio.android.gamebase.base.purchase

import android.app.Activity
import android.support.annotation.Keep

import com.pridalio.android.gamebase.base.GamebaseException
import com.pridalio.android.gamebase.base.purchase.data.PurchaseUpdatedListener

@Keep
interface GamebaseToastPurchasable {

    fun init(gbIapConfiguration: GamebaseToastIapConfiguration)

    fun isInitialized(): Boolean

    fun requestActivatedPurchases(
        activity: Activity,
        storeCode: String,
        callback: (List<PurchasableReceipt>?, GamebaseException?) -> Unit
    )

    fun requestConsumablePurchases(
        activity: Activity,
        storeCode: String,
        callback: (List<PurchasableReceipt>?, GamebaseException?) -> Unit
    )

    fun requestProductDetails(
        activity: Activity,
        storeCode: String,
        callback: (List<PurchasableItem>?, List<PurchasableItem>?, GamebaseException?) -> Unit
    )

    fun purchase(
        activity: Activity,
        storeCode: String,
        itemSeq: Long?,
        productId: String?,
        additionalInfo: Map<String, Any>?,
        callback: (PurchasableReceipt?, GamebaseException?) -> Unit
    )

    fun setPurchaseUpdateListener(updatedListener: PurchaseUpdatedListener?)
}
