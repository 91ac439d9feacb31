/*
 * Holds the id, name and selected options that concrete filters turn into API and analytics
 * values, and carries them through a Parcel. A filter has a selection exactly when it holds at
 * least one option. Two filters are equal only when they are the same class with equal id, name
 * and options.
 */
package com.solletix.core.models.catalog.products.filters

import android.os.Parcel

/**
 * A filter with an id, a display name and its selected options. Parcels write the id, the name
 * and the option names, in that order.
 */
abstract class FilterImpl : Filter {
    final override val id: String
    val name: String
    val values: List<FilterOption>

    constructor(id: String, name: String, values: List<FilterOption>) {
        this.id = id
        this.name = name
        this.values = values
    }

    /**
     * Reads back in the order writeToParcel wrote. A null string becomes empty and a null list
     * becomes no options.
     */
    constructor(parcel: Parcel) {
        this.id = parcel.readString() ?: ""
        this.name = parcel.readString() ?: ""
        this.values = (parcel.createStringArrayList() ?: arrayListOf()).map { FilterOption(it) }
    }

    override fun hasSelection(): Boolean = values.isNotEmpty()

    override fun size(): Int = values.size

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeStringList(values.map { it.name })
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as FilterImpl
        return id == other.id && name == other.name && values == other.values
    }

    override fun hashCode(): Int = (id.hashCode() * 31 + name.hashCode()) * 31 + values.hashCode()
}
