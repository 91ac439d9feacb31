/*
 * Checks the checkout parsers and the models they produce. Each test reads JSON fixtures through
 * JsonSamples into the generated json models and hands them to a parser. The parsed Checkout is
 * then queried for field values, readiness and validation errors. It is also wrapped in
 * CheckoutState to test the terms opt-in and how an error state survives copyWith.
 */
package com.solletix.core.library.checkout

import com.solletix.core.jsonmodels.Checkout_config
import com.solletix.core.jsonmodels.Checkout_method
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.reactive.helpers.RequestOnSubscribe
import com.solletix.core.models.checkout.CheckoutError
import com.solletix.core.models.checkout.CheckoutField
import com.solletix.core.models.checkout.CheckoutMethodOptions
import com.solletix.core.models.checkout.CheckoutResponseError
import com.solletix.core.models.checkout.OrderList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.solletix.core.jsonmodels.Checkout as JsonCheckout

class CheckoutParsersTest {

    /**
     * Parses a new Checkout from the fixture on every call, so tests that copy or wrap it never
     * share an instance.
     */
    private fun checkout() = CheckoutParser.parse(JsonSamples.read("checkout.json", JsonCheckout::class.java))

    @Test
    fun checkoutConfigurationGetsEmptyListsForAbsentParts() {
        val config = CheckoutConfigurationParser.parse(JsonSamples.read("checkout_config.json", Checkout_config::class.java))

        // Success patterns are compared as host/path pairs. Failure patterns must come back as an
        // empty list and the terms URL as null, not as missing values.
        assertEquals(listOf("pay.example.com" to "/ok"), config.urlPatterns.success.map { it.host to it.path })
        assertTrue(config.urlPatterns.failure.isEmpty())
        assertEquals("/cancel", config.urlPatterns.dismissal.single().path)
        assertEquals(listOf("https://img/visa.png", "https://img/mc.png"), config.securityIcons)
        assertNull(config.termsUrl)
    }

    @Test
    fun checkoutMethodsPickUpPrefixGetsPickUpPoints() {
        val methods = CheckoutMethodsParser.parse(JsonSamples.readList("checkout_methods.json", Checkout_method::class.java))

        // Options depend on the method: the first must get PickUpPoints, the second a Select list
        // with its one evening option, and the third an empty Select.
        assertTrue(methods[0].options is CheckoutMethodOptions.PickUpPoints)
        val postnl = methods[1]
        assertEquals("https://img/postnl.png", postnl.imageUrl)
        assertEquals(
            listOf(CheckoutMethodOptions.Select.Option("evening", "Evening", 2.0, "https://img/moon.png")),
            (postnl.options as CheckoutMethodOptions.Select).options
        )
        assertEquals(CheckoutMethodOptions.Select(emptyList()), methods[2].options)
        // A plain carrier code must not count as pick-up in store.
        assertFalse(CheckoutMethodsParser.isPickUpInStoreMethod("postnl"))
    }

    @Test
    fun checkoutIsParsedWithItsValidationErrors() {
        val checkout = checkout()

        assertEquals("chk1", checkout.checkoutId)
        assertEquals("store-7", checkout.selectedShippingMethod!!.option!!.code)
        assertEquals(listOf("SPRING"), checkout.coupons.map { it.code })
        assertEquals(90.0, checkout.totals.grandTotal, 0.0)
        assertNull(checkout.totals.shipping)
        assertTrue(checkout.totals.taxIncluded)
        assertEquals(mapOf("birthdate" to "2000-01-01"), checkout.custom)
        // CheckoutAnalyticsData.create must take the checkout id, the grand total and the coupons.
        // With this fixture that gives chk1, 90.0 and the SPRING coupon.
        assertEquals(
            com.solletix.core.models.checkout.CheckoutAnalyticsData("chk1", 90.0, checkout.coupons),
            com.solletix.core.models.checkout.CheckoutAnalyticsData.create(checkout)
        )
        // errors is compared as a set, so the order of errors in the fixture does not matter.
        assertEquals(
            setOf(
                CheckoutResponseError.Invalid(CheckoutField.CUSTOM, "birthdate", "Too young"),
                CheckoutResponseError.Missing(CheckoutField.BILLING_ADDRESS, "postalCode", "Required"),
                CheckoutResponseError.General("Try again"),
                CheckoutResponseError.Other
            ),
            checkout.errors
        )
    }

    @Test
    fun readinessFollowsFieldDependenciesAndErrors() {
        val checkout = checkout()

        // The billing address falls back to the shipping address, but carries an error
        assertTrue(checkout.hasValue(CheckoutField.BILLING_ADDRESS))
        assertEquals("Dam", (checkout.value(CheckoutField.BILLING_ADDRESS) as com.solletix.core.jsonmodels.Address).street)
        assertTrue(checkout.hasValuesNeeded(CheckoutField.SHIPPING_METHOD))
        // Payment method readiness depends on the shipping method and on the errors. With the
        // fixture's errors it is not ready, clearing them makes it ready, and also dropping the
        // shipping method makes it not ready again.
        assertFalse(checkout.hasValuesNeeded(CheckoutField.PAYMENT_METHOD))
        assertTrue(checkout.copy(errors = emptySet()).hasValuesNeeded(CheckoutField.PAYMENT_METHOD))
        assertFalse(checkout.copy(selectedShippingMethod = null, errors = emptySet()).hasValuesNeeded(CheckoutField.PAYMENT_METHOD))
        // The ORDER_LIST field's value must be the coupon list.
        assertEquals(checkout.coupons, checkout.value(CheckoutField.ORDER_LIST))
    }

    @Test
    fun checkoutStateAnswersTermsAndKeepsErrorOnCopy() {
        // The opt-in true given to Validated is what TERMS_AND_CONDITIONS_OPT_IN must answer,
        // since the checkout itself holds no opt-in.
        val state = CheckoutState.Validated(checkout(), null, null, true, null, DataCore(), OrderList(), "session")

        assertEquals(true, state.value(CheckoutField.TERMS_AND_CONDITIONS_OPT_IN))
        assertTrue(state.containsGeneralError())
        // addressServerValidationErrors keeps only address errors: of the four parsed errors, only
        // the billing postal code one.
        assertEquals(
            setOf(CheckoutResponseError.Missing(CheckoutField.BILLING_ADDRESS, "postalCode", "Required")),
            state.addressServerValidationErrors()
        )
        // An HTTP 409 must map to CONFLICT.
        val error = CheckoutState.Error(state, CheckoutError.fromThrowable(RequestOnSubscribe.HttpErrorThrowable(409, "conflict")))
        // copyWith on an Error state must return an Error that keeps its error and session id
        // while the opt-in changes.
        val copy = error.copyWith(termsAndConditionsOptIn = false) as CheckoutState.Error
        assertEquals(CheckoutError.CONFLICT, copy.error)
        assertEquals(false, copy.value(CheckoutField.TERMS_AND_CONDITIONS_OPT_IN))
        assertEquals("session", copy.sessionId)
        // A throwable that is not an HTTP error falls back to UNKNOWN_ERROR.
        assertEquals(CheckoutError.UNKNOWN_ERROR, CheckoutError.fromThrowable(IllegalStateException()))
    }
}
