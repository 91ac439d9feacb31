/*
 * Carries a store's id, name and address as nullable strings so they can be written to and rebuilt
 * from an Android Parcel.
 */
package com.solletix.core.models.storelocator

import android.os.Parcel
import android.os.Parcelable

class StoreCheckoutOverview(val id: String?, val name: String?, val address: String?) :
    Parcelable {
    /**
     * Reads the three strings in the same order writeToParcel writes them; changing one order
     * without the other swaps fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            writeString(address)
        }
    }

    /**
     * Zero reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Must be named CREATOR so the Parcelable framework can find it to rebuild instances and
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<StoreCheckoutOverview> {
        override fun createFromParcel(parcel: Parcel): StoreCheckoutOverview =
            StoreCheckoutOverview(parcel)

        override fun newArray(size: Int): Array<StoreCheckoutOverview?> = arrayOfNulls(size)
    }
}
