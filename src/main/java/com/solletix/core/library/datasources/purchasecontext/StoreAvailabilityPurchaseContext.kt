/*
 * Ties a purchase to the store availability screen for one product id, so the checkout started
 * there can tell where the product came from. It parcels as that single string. The parcel
 * constructor, used by the CREATOR, reads it back.
 */
package com.solletix.core.library.datasources.purchasecontext

import android.os.Parcel
import android.os.Parcelable

/**
 * The product was bought from the store availability screen, for a checkout started right there.
 */
data class StoreAvailabilityPurchaseContext(val productId: String) : ProductPurchaseContext {

    /**
     * The !! throws when the parcel holds no id string.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreAvailabilityPurchaseContext> = object : Parcelable.Creator<StoreAvailabilityPurchaseContext> {
            override fun createFromParcel(source: Parcel) = StoreAvailabilityPurchaseContext(source)
            override fun newArray(size: Int): Array<StoreAvailabilityPurchaseContext?> = arrayOfNulls(size)
        }
    }
}
