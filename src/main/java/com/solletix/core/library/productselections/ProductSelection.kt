/*
 * Base class for parcelable product searches: it holds an optional text query, filter list and
 * sorting option, and writes them as API query parameters. Empty filter lists and empty sorting
 * strings become null in the constructor, so containsFilters, equals and buildApiUrl only ever see
 * null or non-empty values. Subclasses add their own fields, call buildApiUrl first when they
 * extend it, and implement withSortingAndFilters to derive a new selection.
 */
package com.solletix.core.library.productselections

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.solletix.core.library.api.Endpoints
import com.solletix.core.models.catalog.products.filters.FilterList
import org.apache.commons.lang3.StringUtils

abstract class ProductSelection(
        val query: String? = null,
        filterList: FilterList? = null,
        sortingOption: String? = null
) : Parcelable {

    companion object {
        const val pageLength = 20
    }

    /**
     * A FilterList of size 0 is stored as null, so it is treated exactly like having no filters.
     */
    val filterList = if (filterList != null && filterList.size() > 0) filterList else null
    /**
     * An empty string is stored as null, so selections with "" and with null compare equal.
     */
    val sortingOption = if (sortingOption != null && sortingOption.length > 0) sortingOption else null

    abstract fun withSortingAndFilters(filters: FilterList, sortingOption: String?) : ProductSelection

    /**
     * Field order must match writeToParcel.
     */
    protected constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(FilterList::class.java.classLoader),
        parcel.readString()) {
    }

    open fun buildApiUrl(endpoints: Endpoints, uriBuilder: Uri.Builder) {
        if (query != null) {
            uriBuilder.appendQueryParameter("q", query)
        }

        filterList?.let {
            for (entry in it.getApiParameters()) {
                uriBuilder.appendQueryParameter(entry.key, entry.value)
            }
        }

        if (StringUtils.isNotEmpty(sortingOption)) {
            uriBuilder.appendQueryParameter("sort", sortingOption)
        }
    }

    /**
     * True only for a non-empty filter list, because of the normalisation above.
     */
    fun containsFilters(): Boolean {
        return filterList != null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query)
        parcel.writeParcelable(filterList, flags)
        parcel.writeString(sortingOption)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProductSelection

        if (query != other.query) return false
        if (filterList != other.filterList) return false
        if (sortingOption != other.sortingOption) return false

        return true
    }

    override fun hashCode(): Int {
        var result = query?.hashCode() ?: 0
        result = 31 * result + (filterList?.hashCode() ?: 0)
        result = 31 * result + (sortingOption?.hashCode() ?: 0)
        return result
    }

}
