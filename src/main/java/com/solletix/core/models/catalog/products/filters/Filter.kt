package com.solletix.core.models.catalog.products.filters

import android.os.Parcelable
import com.solletix.core.util.Optional
import org.apache.commons.collections4.KeyValue

/**
 * A product filter with its selected options. The selection is sent to the API as one query
 * parameter.
 */
interface Filter : Parcelable {
    val id: String

    /**
     * The query parameter for the selection; empty when the filter has nothing to send.
     */
    val apiParameter: Optional<KeyValue<String, String>>

    /**
     * The selected options as one text for analytics.
     */
    val analyticsValue: String?

    fun hasSelection(): Boolean

    /**
     * The same filter with nothing selected.
     */
    fun empty(): Filter

    fun size(): Int
}
