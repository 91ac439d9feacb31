/*
 * Describes a product search limited to one category, or spanning the whole catalog when the id is
 * the root marker, and writes it into an API URL. It adds a category id to ProductSelection:
 * buildApiUrl lets the base class append query, filters and sort, then appends the category
 * parameter and passes the builder to endpoints.productSearch. Instances are not changed after
 * construction; withSortingAndFilters returns a new selection instead. The Parcel constructor and
 * writeToParcel must keep the same field order, and equals and hashCode add the category id to the
 * base class comparison.
 */
package com.solletix.core.library.productselections

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.solletix.core.library.api.Endpoints
import com.solletix.core.models.catalog.categories.Category
import com.solletix.core.models.catalog.products.filters.FilterList

class CategoryProductSelection: ProductSelection {
    private val categoryId: String

    @JvmOverloads
    constructor(
            categoryId: String,
            query: String? = null,
            filterList: FilterList? = null,
            sortingOption: String? = null
    ): super(query, filterList, sortingOption) {
        this.categoryId = categoryId
    }

    constructor(category: Category): this(category.categoryId)

    companion object {
        // Marker id meaning no category; it is never sent to the API, and nonRootCategoryId maps
        // it to null.
        private const val ROOT_CATEGORY_IDENTIFIER = "____root"

        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryProductSelection> {
            override fun createFromParcel(parcel: Parcel): CategoryProductSelection {
                return CategoryProductSelection(parcel)
            }

            override fun newArray(size: Int): Array<CategoryProductSelection?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun rootCategorySelection(query: String?): CategoryProductSelection {
            return CategoryProductSelection(ROOT_CATEGORY_IDENTIFIER, query)
        }

        @JvmStatic
        fun rootCategorySelection(query: String?, filterList: FilterList?): CategoryProductSelection {
            return CategoryProductSelection(ROOT_CATEGORY_IDENTIFIER, query, filterList)
        }
    }

    /**
     * Reads fields in the order writeToParcel writes them; a null category id falls back to the
     * root marker.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: ROOT_CATEGORY_IDENTIFIER,
        parcel.readString(),
        parcel.readParcelable(FilterList::class.java.classLoader),
        parcel.readString()) {
    }

    override fun withSortingAndFilters(filters: FilterList, sortingOption: String?): ProductSelection {
        // Existing filters are merged with the new ones, and with none the given filters are used
        // as they are. The query and category stay the same, while the sorting option is replaced,
        // not merged.
        filterList?.let {
            return CategoryProductSelection(categoryId, query, filterList!!.mergeWith(filters), sortingOption)
        } ?: run {
            return CategoryProductSelection(categoryId, query, filters, sortingOption)
        }
    }

    val nonRootCategoryId: String?
        get() = if (categoryId == ROOT_CATEGORY_IDENTIFIER) null else categoryId

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Same order as the Parcel constructor reads
        parcel.writeString(categoryId)
        parcel.writeString(query)
        parcel.writeParcelable(filterList, flags)
        parcel.writeString(sortingOption)
    }

    override fun buildApiUrl(endpoints: Endpoints, uriBuilder: Uri.Builder) {
        super.buildApiUrl(endpoints, uriBuilder)

        // The root selection adds no cat parameter, so the search is not limited to a category.
        if (categoryId != ROOT_CATEGORY_IDENTIFIER) {
            uriBuilder.appendQueryParameter("cat", categoryId)
        }
        endpoints.productSearch(uriBuilder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as CategoryProductSelection

        if (categoryId != other.categoryId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Mixes the category id into the base hash, so selections that are equal also hash alike.
        result = 31 * result + categoryId.hashCode()
        return result
    }
}
