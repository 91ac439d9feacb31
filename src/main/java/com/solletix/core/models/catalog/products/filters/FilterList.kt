/*
 * Holds the ordered filters of a product selection page. The list is built from either of two JSON
 * filter models, and its selected filters become API key-value pairs. Lists can be combined by
 * filter id through matchFiltersOf and mergeWith. Each operation returns a new FilterList without
 * an identifier. Parceling writes only the filters, so a list read back from a parcel has a null
 * identifier.
 */
package com.solletix.core.models.catalog.products.filters

import android.os.Parcel
import android.os.Parcelable
import com.solletix.core.jsonmodels.Filter__1
import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.TypedIdentifier
import com.solletix.core.library.productselections.ProductSelectionPage
import com.solletix.core.util.MinMax
import java.util.LinkedList
import org.apache.commons.collections4.KeyValue
import org.apache.commons.collections4.keyvalue.DefaultKeyValue

class FilterList : Parcelable, Entity<FilterList> {

    /**
     * Ties a filter list to the product selection page it belongs to.
     */
    data class Identifier(
        val pageIdentifier: ProductSelectionPage.Identifier
    ) : TypedIdentifier<FilterList>(FilterList::class.java, pageIdentifier)

    val filters: List<Filter>
    override val identifier: Identifier?

    internal constructor(filters: List<Filter>) : this(filters, null) {
    }

    private constructor(filters: List<Filter>, identifier: Identifier?) {
        this.filters = filters
        this.identifier = identifier
    }

    /**
     * Rebuilds the filters through readFilters, and the identifier stays null.
     */
    internal constructor(source: Parcel) : this(readFilters(source))

    /**
     * Keeps only the filters that have a selection, in their original order.
     */
    fun getNonEmptyFilters(): FilterList {
        val nonEmptyValues = filters.filter { it.hasSelection() }
        return FilterList(nonEmptyValues)
    }

    /**
     * Skips filters without a selection and filters whose apiParameter is absent. Each remaining
     * pair is copied into a new DefaultKeyValue, keeping the filter order.
     */
    fun getApiParameters(): LinkedList<KeyValue<String, String>> {
        val retValue = LinkedList<KeyValue<String, String>>()
        for (filter in filters) {
            if (!filter.hasSelection()) {
                continue
            }
            filter.apiParameter.valueOrNull?.let {
                retValue.add(DefaultKeyValue(it.key, it.value))
            }
        }
        return retValue
    }

    fun size(): Int = filters.size

    /**
     * Replaces each filter with its empty counterpart, keeping the ids and order.
     */
    fun empty(): FilterList {
        return FilterList(filters.map { it.empty() })
    }

    /**
     * Is true when at least one filter has an option. The value is never null, because any()
     * returns a plain Boolean.
     */
    fun hasOptions(): Boolean? = filters.any { it.size() > 0 }

    /**
     * Follows the template's order and ids. Each slot takes this list's first filter with the same
     * id, or else the template filter emptied. For example, this [color] with template [size,
     * color] gives [empty size, this color]. Filters whose ids are missing from the template are
     * dropped.
     */
    fun matchFiltersOf(template: FilterList): FilterList {
        return FilterList(template.filters.map { filterTemplate ->
            filters.find { it.id == filterTemplate.id } ?: filterTemplate.empty()
        })
    }

    /**
     * Returns the first filter with that id, or null when none matches.
     */
    fun filterForCode(code: String): Filter? {
        return filters.find { it.id == code }
    }

    // Filters of the given list replace filters of this list that have the same id
    fun mergeWith(list: FilterList): FilterList {
        // mutableMapOf keeps insertion order, so the result lists this list's ids first and the
        // ids found only in the other list after them. putAll swaps in the other list's whole
        // group for a shared id, and first() keeps one filter per id. For example, [a1, b1] merged
        // with [b2, c2] gives [a1, b2, c2].
        val thisMap = mutableMapOf<String, MutableList<Filter>>()
        filters.forEach {
            thisMap.getOrPut(it.id) { mutableListOf() }.add(it)
        }

        val otherMap = mutableMapOf<String, MutableList<Filter>>()
        list.filters.forEach {
            otherMap.getOrPut(it.id) { mutableListOf() }.add(it)
        }

        thisMap.putAll(otherMap)

        val collectedList = thisMap.values.map { it.first() }

        return FilterList(collectedList)
    }

    /**
     * Compares both the filters and the identifier, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as FilterList

        if (filters != other.filters) return false
        if (identifier != other.identifier) return false

        return true
    }

    override fun hashCode(): Int {
        var result = filters.hashCode()
        result = 31 * result + (identifier?.hashCode() ?: 0)
        return result
    }

    /**
     * Writes only the filters, in the form that readFilters expects.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(filters)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * EQ and IN both become multi-select filters. A RANGE filter uses its option values when
         * present, otherwise its min and max. It is skipped when neither is available. Any other
         * type throws, so no list is built.
         */
        fun createFromJsonFilterList(jsonFilters: List<com.solletix.core.jsonmodels.Filter>, pageIdentifier: ProductSelectionPage.Identifier): FilterList {

            val filters = LinkedList<Filter>()
            jsonFilters.forEach { entry ->
                when (entry.type) {
                    com.solletix.core.jsonmodels.Filter.Type.EQ,
                    com.solletix.core.jsonmodels.Filter.Type.IN -> filters.add((MultiSelectFilter.createFromJsonOptions(entry.id, entry.name, entry.values)))
                    com.solletix.core.jsonmodels.Filter.Type.RANGE -> {
                        if (entry.values != null) {
                            filters.add((RangeFilter.createFromJsonOptions(entry.id, entry.name, entry.values!!)))
                        } else if (entry.min != null && entry.max != null) {
                            filters.add((RangeFilter.createFromJsonMinMax(entry.id, entry.name, MinMax(entry.min!!.toInt(), entry.max!!.toInt()))))
                        }
                    }
                    else -> throw IllegalArgumentException("Filters of type ${entry.type} are not supported")
                }
            }

            return FilterList(filters, Identifier(pageIdentifier))
        }
        /**
         * Here RANGE always builds from values, and an identifier is set only when a page
         * identifier is given.
         */
        fun createFromJsonFilterListFrom_4_1_Model(jsonFilters: List<Filter__1>, pageIdentifier: ProductSelectionPage.Identifier?): FilterList {

            val filters = LinkedList<Filter>()
            jsonFilters.forEach { entry ->
                when (entry.type) {
                    Filter__1.Type.EQ,
                    Filter__1.Type.IN -> filters.add((MultiSelectFilter.createFromJsonValues(entry.id, entry.name, entry.values)))
                    Filter__1.Type.RANGE -> filters.add((RangeFilter.createFromJsonValues(entry.id, entry.name, entry.values)))
                    else -> throw IllegalArgumentException("Filters of type ${entry.type} are not supported")
                }
            }

            return FilterList(filters, pageIdentifier?.let { Identifier(it) })
        }

        /**
         * Shared list with no filters and no identifier.
         */
        val EMPTY = FilterList(emptyList())

        fun readFilters(source: Parcel): List<Filter> {
            val array = mutableListOf<Filter>()
            // Passes Filter's class loader so that the parceled filter classes can be resolved
            // when reading.
            source.readList(array, Filter::class.java.classLoader)
            return array
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FilterList> = object : Parcelable.Creator<FilterList> {
            override fun createFromParcel(source: Parcel): FilterList = FilterList(source)
            override fun newArray(size: Int): Array<FilterList?> = arrayOfNulls(size)
        }
    }

}
