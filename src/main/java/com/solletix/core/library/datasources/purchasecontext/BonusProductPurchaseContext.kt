/*
 * Marks a product as the free product of one promotion, named by its id, so that context can
 * travel with the product. It parcels as that single id string. The parcel constructor, which the
 * CREATOR calls, reads it back in the same order.
 */
package com.solletix.core.library.datasources.purchasecontext

import android.os.Parcel
import android.os.Parcelable

/**
 * The product is the free product of a bonus-product promotion.
 */
data class BonusProductPurchaseContext(val promotionId: String) : ProductPurchaseContext {

    /**
     * The !! throws when the parcel holds no string where the id should be.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(promotionId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BonusProductPurchaseContext> = object : Parcelable.Creator<BonusProductPurchaseContext> {
            override fun createFromParcel(source: Parcel) = BonusProductPurchaseContext(source)
            override fun newArray(size: Int): Array<BonusProductPurchaseContext?> = arrayOfNulls(size)
        }
    }
}
