package com.solletix.core.viewmodels

import com.solletix.core.jsonmodels.Storefront_

/**
 * One row of the storefront picker: a country of a storefront, or the "other countries" row of
 * the fallback storefront.
 */
class StorefrontItemViewModel private constructor(
    private val id: String,
    var storefront: Storefront_?,
    val countryIndex: Int
) {
    /** A country of a storefront, by its index in the storefront's countries. */
    constructor(storefront: Storefront_, countryIndex: Int) : this(storefront.id, storefront, countryIndex)

    /** The fallback storefront's row. */
    constructor(fallbackId: String, index: Int) : this(fallbackId, null, index)

    /** Set on the fallback row only. */
    var fallbackId: String? = null

    private var selected = false

    /** The storefront's id. */
    fun getId(): String = id

    fun setSelected(isSelected: Boolean) {
        selected = isSelected
    }

    fun isSelected(): Boolean = selected
}
