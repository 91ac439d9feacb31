/*
 * Provides a range filter whose first option is the lower bound and whose last is the upper bound;
 * any options in between are ignored. It can be built from JSON options, a min/max pair or plain
 * strings, and is restored from a Parcel through CREATOR.
 */
package com.solletix.core.models.catalog.products.filters

import android.os.Parcel
import android.os.Parcelable
import com.solletix.core.jsonmodels.Filter_value
import com.solletix.core.util.MinMax
import com.solletix.core.util.Optional
import org.apache.commons.collections4.KeyValue
import org.apache.commons.collections4.keyvalue.DefaultKeyValue
import java.util.Locale

/**
 * A filter on a range of values (e.g. price); its options are the lower and upper bound, sent as
 * "{id}:range" with the value "min|max".
 */
class RangeFilter : FilterImpl {

    constructor(id: String, name: String, values: List<FilterOption>) : super(id, name, values)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * For example, id "price" with options "10" and "50" gives key "price:range" and value
     * "10|50". A single option "10" gives "10|10".
     */
    override val apiParameter: Optional<KeyValue<String, String>>
        get() = if (values.isEmpty()) Optional.empty()
        else Optional.of(DefaultKeyValue(String.format(Locale.US, "%s:range", id), "${values.first().name}|${values.last().name}"))

    /**
     * Joins the same two bounds with " - ", for example "10 - 50". It is null when there are no
     * options.
     */
    override val analyticsValue: String?
        get() = if (values.isEmpty()) null else "${values.first().name} - ${values.last().name}"

    /**
     * Keeps the id and name but drops the options, so hasSelection is false and apiParameter is
     * empty.
     */
    override fun empty(): Filter = RangeFilter(id, name, emptyList())

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RangeFilter> = object : Parcelable.Creator<RangeFilter> {
            override fun createFromParcel(parcel: Parcel): RangeFilter = RangeFilter(parcel)
            override fun newArray(size: Int): Array<RangeFilter?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun createFromJsonOptions(id: String, name: String, values: List<Filter_value>): Filter =
            RangeFilter(id, name, values.map { FilterOption(it.name) })

        @JvmStatic
        fun createFromJsonMinMax(id: String, name: String, minMax: MinMax): Filter =
            RangeFilter(id, name, listOf(FilterOption(minMax.min.toString()), FilterOption(minMax.max.toString())))

        @JvmStatic
        fun createFromJsonValues(id: String, name: String, values: List<String>?): Filter =
            RangeFilter(id, name, values.orEmpty().map { FilterOption(it) })
    }
}
