/*
 * Describes a recommendation query as a parcelable product selection. buildApiUrl runs the base
 * class's URL building first, then appends the recommender, the visitor and the optional category
 * through Endpoints. The parcel constructor and writeToParcel round-trip the three fields in the
 * same order.
 */
package com.solletix.core.library.productselections

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.solletix.core.library.api.Endpoints
import com.solletix.core.models.catalog.products.filters.FilterList

/**
 * Selection for recommender api
 */
data class RecommendedProductSelection(val recommenderId: String, val visitorId: String, val categoryId : String?) : ProductSelection(),
    Parcelable {


    /**
     * Always throws, so callers must never apply filters or sorting to this selection.
     */
    override fun withSortingAndFilters(filters: FilterList, sortingOption: String?): ProductSelection {
        throw NotImplementedError("RecommendedProductSelection does not support filters")
    }

    companion object {
        const val KEY_VISITOR_ID = "visitor_id"
        const val KEY_CATEGORY_ID = "cat"

        @JvmField
        val CREATOR = object : Parcelable.Creator<RecommendedProductSelection> {
            override fun createFromParcel(source: Parcel) = RecommendedProductSelection(source)
            override fun newArray(size: Int): Array<RecommendedProductSelection?> = arrayOfNulls(size)
        }
    }

    override fun buildApiUrl(endpoints: Endpoints, uriBuilder: Uri.Builder) {
        super.buildApiUrl(endpoints, uriBuilder)
        endpoints.appendFeaturedProducts(uriBuilder, recommenderId, visitorId, categoryId )
    }

    /**
     * Reads the fields in the order writeToParcel writes them. The first two must be non-null or
     * !! throws, while categoryId may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recommenderId)
        parcel.writeString(visitorId)
        parcel.writeString(categoryId)
    }

    override fun describeContents(): Int {
        return 0
    }

}
