/*
 * A Parcelable request for the store locator tab whose only state is the optional title.
 */
package com.solletix.core.viewmodels.helpers.navigationrequests

import android.os.Parcel
import android.os.Parcelable

/**
 * Opens the store locator tab; [title] replaces the default tab title when given.
 */
class StoreLocatorNavigationRequest(val title: String?) : ParcelableNavigationRequest {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreLocatorNavigationRequest> {
            // readString returns the null or the string that writeToParcel wrote, so a request
            // without a title is rebuilt without one and keeps the default title.
            override fun createFromParcel(source: Parcel) = StoreLocatorNavigationRequest(source.readString())

            override fun newArray(size: Int) = arrayOfNulls<StoreLocatorNavigationRequest>(size)
        }
    }
}
