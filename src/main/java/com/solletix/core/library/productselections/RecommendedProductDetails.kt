/*
 * Pairs a recommender-based product selection with an optional title and makes the pair
 * parcelable. instance builds one from the JSON recommendations only when both a recommender id
 * and a visitor id are present, and returns null otherwise. The Parcel constructor reads the
 * selection and title back in the order writeToParcel writes them.
 */
package com.solletix.core.library.productselections

import android.os.Parcel
import android.os.Parcelable
import com.solletix.core.jsonmodels.Recommendations

class RecommendedProductDetails(val selection: RecommendedProductSelection, val recommendedTitle: String?): Parcelable {
    companion object {
        fun instance(recommendations: Recommendations?,
                                  visitorId: String?,
                                  categoryId: String?) : RecommendedProductDetails? {
            return if (recommendations == null || recommendations.recommender_id.isNullOrEmpty() ||
                visitorId.isNullOrEmpty()) {
                null
            } else {
                RecommendedProductDetails(
                        RecommendedProductSelection(recommendations.recommender_id!!, visitorId!!, categoryId),
                        recommendations.title)
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<RecommendedProductDetails> {
            override fun createFromParcel(source: Parcel): RecommendedProductDetails = RecommendedProductDetails(source)
            override fun newArray(size: Int): Array<RecommendedProductDetails?> = arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(RecommendedProductSelection::class.java.classLoader)!!,
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(selection, flags)
        parcel.writeString(recommendedTitle)
    }

    override fun describeContents(): Int {
        return 0
    }


}
