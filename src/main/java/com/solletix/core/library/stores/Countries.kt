/*
 * Wraps a list of countries so callers can look one up by code and build spinner options from
 * them, and companion helpers do the same for a country's states. Lookups compare codes for
 * equality and return null when the index search gives -1. The two extension functions turn a
 * country's address field configuration into lists of strings.
 */
package com.solletix.core.library.stores

import com.solletix.core.jsonmodels.Country
import com.solletix.core.jsonmodels.State
import com.solletix.core.library.util.F
import com.solletix.core.ui.Spinner.SpinnerOption

class Countries(countries: Collection<Country>) {
    /**
     * Copied into a new ArrayList, so later changes to the passed collection do not show up here.
     */
    val countries: List<Country> = ArrayList(countries)

    /**
     * Throws NoSuchElementException when the list is empty.
     */
    fun first(): Country {
        return countries.first()
    }

    val countryOptions: Array<SpinnerOption>
        get() = countries.map { SpinnerOption(it.code, it.name) }.toTypedArray()

    operator fun get(countryCode: String?): Country? {
        val index = F.indexOf(countries) { it.code == countryCode }
        return if (index != -1) countries[index] else null
    }

    companion object {

        fun getState(country: Country, stateCode: String?): State? {
            // A null state code returns null before any search runs.
            if (stateCode == null) {
                return null
            }
            val index = F.indexOf(country.states) { it.code == stateCode }
            return if (index != -1) country.states[index] else null
        }


        fun getStateOptions(country: Country): Array<SpinnerOption> {
            // Null states and an empty states list both yield an empty array.
            return country.states?.takeIf { it.size >= 1 }?.map {
                SpinnerOption(it.code, it.name)
            }?.toTypedArray() ?: emptyArray()
        }
    }
}

/**
 * Each blacklist entry is turned into its toString form, keeping its order.
 */
fun Country.blacklist(): List<String> {
    return address_field_config.blacklist.map { it.toString() }
}

fun Country.order(): List<String> {
    return address_field_config.order.map { it.toString() }
}
