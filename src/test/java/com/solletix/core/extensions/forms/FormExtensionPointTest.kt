package com.solletix.core.extensions.forms

import com.solletix.core.jsonmodels.Country
import com.solletix.core.viewmodels.checkout.CheckoutAddressForm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FormExtensionPointTest {

    private val form = CheckoutAddressForm(Country().also { it.code = "NL" }, includeEmail = true)

    @Test
    fun customValuesLoseTheirPrefix() {
        val state = form.state(mapOf("firstName" to "Ann", "__custom__vat" to "NL123", "billing___custom__x" to "y"))

        assertEquals(mapOf("vat" to "NL123"), state.rawCustom())
        assertNull(form.state(mapOf("firstName" to "Ann")).rawCustom())
    }
}
