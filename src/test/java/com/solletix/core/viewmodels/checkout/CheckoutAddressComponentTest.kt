/*
 * Builds a billing address form for a Dutch country configuration and checks both the form's field
 * order and the component tree made from it. The country's snake_case `order` keys come out as
 * camelCase field names, the blacklisted "company" is absent, and "countryCode" ends the list. The
 * component registers each field in `childMap` under the "billing_" prefix, where the test looks
 * up validation errors.
 */
package com.solletix.core.viewmodels.checkout

import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.jsonmodels.Country
import com.solletix.core.library.components.ChildMap
import com.solletix.core.library.components.specs.TextInputComponent
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.library.stores.Countries
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CheckoutAddressComponentTest {

    @Test
    fun addressFormShowsTheCountrysFieldsInItsOrderWithErrors() {
        val app = RuntimeEnvironment.getApplication()
        val nl = Country().also {
            it.code = "NL"; it.name = "Nederland"; it.states = emptyList()
            it.address_field_config.blacklist = listOf("company")
            it.address_field_config.order = listOf("postal_code", "house_number", "street", "city")
        }
        val form = CheckoutAddressForm(nl, false)
        // Only a first name and an empty postal code are given, and the empty postal code is the
        // field expected to carry an error.
        val state = form.validate(mapOf("firstName" to "Anna", "postalCode" to ""))
        val childMap = ChildMap()
        val component = CheckoutAddressComponent.create("billing_", childMap, form, AndroidResources(app, DenhamStoreTheme(app.resources.displayMetrics, app)), state, Countries(listOf(nl)))

        assertEquals(listOf("firstName", "lastName", "telephone"), form.personalFields.map { it.name })
        assertEquals(listOf("postalCode", "houseNumber", "street", "city", "countryCode"), form.getAddressFields().map { it.name })
        // Eight children: the three personal fields plus the five address fields.
        assertEquals(8, component.getContentComponent().getChildren()!!.size)
        val postalCode = childMap["billing_postalCode"] as TextInputComponent
        assertEquals("billing_postalCode", postalCode.identifier)
        assertNotNull(postalCode.error)
        assertNull((childMap["billing_firstName"] as TextInputComponent).error)
        assertNotNull(childMap["billing_countryCode"])
    }
}
