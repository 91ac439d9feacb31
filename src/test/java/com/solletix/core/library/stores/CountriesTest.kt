/*
 * Checks how Countries finds countries and their states by code and turns them into spinner
 * options. It uses two fixtures: a country with two states and address-field settings, and a
 * country whose states are null.
 */
package com.solletix.core.library.stores

import com.solletix.core.jsonmodels.Country
import com.solletix.core.jsonmodels.State
import com.solletix.core.ui.Spinner.SpinnerOption
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CountriesTest {

    private fun state(code: String, name: String) = State().also { it.code = code; it.name = name }

    private val us = Country().also {
        it.code = "US"; it.name = "United States"
        it.states = listOf(state("CA", "California"), state("NY", "New York"))
        it.address_field_config.blacklist = listOf("company")
        // The order list mixes a string and an Int; order() is expected to return both as strings,
        // so 2 comes back as "2".
        it.address_field_config.order = listOf("firstName", 2)
    }
    /**
     * Null states stand for a country without states; getStateOptions must then give an empty
     * array rather than fail.
     */
    private val nl = Country().also { it.code = "NL"; it.name = "Nederland"; it.states = null }

    @Test
    fun countriesAndStatesAreLookedUpByCode() {
        val countries = Countries(listOf(us, nl))

        assertSame(us, countries.first())
        assertSame(nl, countries["NL"])
        // "BE" is not in the list, so the lookup gives null rather than throwing.
        assertNull(countries["BE"])
        assertArrayEquals(arrayOf(SpinnerOption("US", "United States"), SpinnerOption("NL", "Nederland")), countries.countryOptions)
        assertEquals("New York", Countries.getState(us, "NY")?.name)
        assertNull(Countries.getState(us, null))
        assertNull(Countries.getState(us, "TX"))
        assertArrayEquals(arrayOf(SpinnerOption("CA", "California"), SpinnerOption("NY", "New York")), Countries.getStateOptions(us))
        assertEquals(0, Countries.getStateOptions(nl).size)
        assertEquals(listOf("company"), us.blacklist())
        assertEquals(listOf("firstName", "2"), us.order())
    }

    @Test(expected = NoSuchElementException::class)
    fun firstOfNoCountriesThrows() {
        Countries(emptyList()).first()
    }
}
