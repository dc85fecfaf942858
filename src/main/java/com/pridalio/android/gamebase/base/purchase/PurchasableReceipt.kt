/*
 * A value object with no declared fields; its toString comes from ValueObject as JSON.
 */
package com.pridalio.android.gamebase.base.purchase

import com.pridalio.android.gamebase.base.ValueObject

class PurchasableReceipt : ValueObject()
