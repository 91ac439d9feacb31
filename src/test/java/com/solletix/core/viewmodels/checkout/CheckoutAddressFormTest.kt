/*
 * Checks how CheckoutAddressForm.FormModel reads an Address: custom values under a "__custom__"
 * key prefix, the country resolved against a Countries list, and the state resolved within that
 * country.
 */
package com.solletix.core.viewmodels.checkout

import com.solletix.core.jsonmodels.Address
import com.solletix.core.jsonmodels.Country
import com.solletix.core.jsonmodels.State
import com.solletix.core.library.stores.Countries
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CheckoutAddressFormTest {

    private val us = Country().also {
        it.code = "US"; it.name = "United States"
        it.states = listOf(State().also { s -> s.code = "NY"; s.name = "New York" })
        it.address_field_config.blacklist = listOf("company")
        it.address_field_config.order = listOf("street", "city", "postal_code")
    }
    private val nl = Country().also { it.code = "NL"; it.name = "Nederland" }

    @Test
    fun modelReadsAddressCustomValuesAndResolvesCountry() {
        val address = Address().apply {
            first_name = "Ann"; state = "NY"; country_id = "BE"
            // One string and one non-string custom value, to show which kind valueForKey returns.
            custom = mapOf("vat" to "NL123", "age" to 3)
        }
        val model = CheckoutAddressForm.FormModel.create(address, Countries(listOf(nl, us)), "US", "a@b.c")

        // an unknown country falls back to the preselected one, whose state is then resolved
        assertEquals("US", model.countryCode)
        assertEquals("NY", model.stateCode)
        assertEquals("Ann", model.valueForKey("firstName"))
        assertEquals("NL123", model.valueForKey("__custom__vat"))
        // The integer custom value is not returned; only the string one is.
        assertNull(model.valueForKey("__custom__age"))
        // The model's address takes the resolved code, "US" instead of "BE", and keeps a custom
        // map equal to the input's.
        assertEquals("US", model.address.country_id)
        assertEquals(model.address.custom, address.custom)
    }
}
