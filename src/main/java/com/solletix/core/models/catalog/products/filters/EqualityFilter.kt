/*
 * Represents a filter that matches any of its selected options by exact value. It turns those
 * options into one API query pair and one analytics string. It gets its id, name, options and
 * parcel handling from FilterImpl. empty() gives a copy with the same id and name but no options.
 */
package com.solletix.core.models.catalog.products.filters

import android.os.Parcel
import android.os.Parcelable
import com.solletix.core.util.Optional
import java.util.LinkedList
import java.util.Locale
import org.apache.commons.collections4.KeyValue
import org.apache.commons.collections4.keyvalue.DefaultKeyValue

internal class EqualityFilter : FilterImpl {

    constructor(id: String, name: String, values: List<FilterOption>) : super(id, name, values) {}


    /**
     * Always returns a present Optional, even with no options. Options "red" and "blue" on id
     * "color" give the key "color:eq" and the value "red|blue".
     */
    override val apiParameter: Optional<KeyValue<String, String>>
        get() {
            val optionValues = StringBuilder()
            val valuesSize = values.size
            for (i in 0 until valuesSize) {
                // Puts the separator before every option except the first, so there is no leading
                // or trailing "|".
                if (i != 0) {
                    optionValues.append("|")
                }
                optionValues.append(values[i].name)
            }
            // Locale.US keeps the key format independent of the device locale.
            return Optional.of(DefaultKeyValue(String.format(Locale.US, "%s:eq", id), optionValues.toString()))
        }

    /**
     * Keeps the id and name so that id-based matching in FilterList still finds this filter once
     * its options are cleared.
     */
    override fun empty(): Filter {
        return EqualityFilter(id, name, LinkedList())
    }

    /**
     * Joins the option names with ", ", so "red" and "blue" give "red, blue".
     */
    override val analyticsValue: String?
        get() {
            val sb = StringBuilder()
            for (option in values) {
                if (sb.isNotEmpty()) {
                    sb.append(", ")
                }
                sb.append(option.name)
            }
            return sb.toString()
        }

    /**
     * Reads only what FilterImpl writes, because writeToParcel adds no fields of its own.
     */
    constructor(parcel: Parcel) : super(parcel)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EqualityFilter> {
        override fun createFromParcel(parcel: Parcel): EqualityFilter {
            return EqualityFilter(parcel)
        }

        override fun newArray(size: Int): Array<EqualityFilter?> {
            return arrayOfNulls(size)
        }
    }

}
