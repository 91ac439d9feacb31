/*
 * A Parcelable request for the search tab whose only state is the optional query.
 */
package com.solletix.core.viewmodels.helpers.navigationrequests

import android.os.Parcel
import android.os.Parcelable

/**
 * Opens the search tab, searching for [query] when one is given.
 */
class SearchNavigationRequest(val query: String?) : ParcelableNavigationRequest {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString in CREATOR gives it back, so a request without a
        // query stays without one after a round trip.
        dest.writeString(query)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchNavigationRequest> {
            override fun createFromParcel(source: Parcel) = SearchNavigationRequest(source.readString())

            override fun newArray(size: Int) = arrayOfNulls<SearchNavigationRequest>(size)
        }
    }
}
