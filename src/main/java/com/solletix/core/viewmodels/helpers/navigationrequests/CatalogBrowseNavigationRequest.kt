/*
 * A Parcelable request that opens the catalog browser on a category. Only categoryId goes through
 * the Parcel, and init fills the spec factory from the application component, so an instance
 * rebuilt by CREATOR works like a new one.
 */
package com.solletix.core.viewmodels.helpers.navigationrequests

import android.os.Parcel
import android.os.Parcelable
import com.solletix.core.SolletixApplication
import com.solletix.core.library.catalog.LiveCatalogBrowseSpec
import javax.inject.Inject

/**
 * Opens the catalog browser on the category [categoryId]; [spec] is the live browse spec the
 * browser shows for it.
 */
class CatalogBrowseNavigationRequest(val categoryId: String) : ParcelableNavigationRequest {

    @Inject
    lateinit var liveSpecFactory: LiveCatalogBrowseSpec.Factory

    init {
        SolletixApplication.getComponent().inject(this)
    }

    /**
     * Each read asks the factory for a new spec.
     */
    val spec: LiveCatalogBrowseSpec
        get() = liveSpecFactory.create(categoryId)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CatalogBrowseNavigationRequest> {
            // The !! matches writeToParcel, which always writes a non-null id.
            override fun createFromParcel(source: Parcel) = CatalogBrowseNavigationRequest(source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<CatalogBrowseNavigationRequest>(size)
        }
    }
}
