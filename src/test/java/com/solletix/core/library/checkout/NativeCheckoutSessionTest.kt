/*
 * Checks that a NativeCheckoutSession sends a chosen shipping method to the server and takes the
 * server's reply as its new state. The session starts from a locally parsed checkout c1 without a
 * shipping method. The TestApi is given the same checkout with shipping_method std, so the
 * selected method in the new state can only come from the server's response. Shipping methods are
 * fetched first and must be carried into that state.
 */
package com.solletix.core.library.checkout

import com.google.gson.Gson
import com.solletix.core.jsonmodels.Checkout
import com.solletix.core.models.checkout.CheckoutUpdate
import com.solletix.core.models.checkout.SelectedCheckoutMethod
import com.solletix.core.repositories.TestApi
import io.reactivex.rxjava3.schedulers.Schedulers
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeCheckoutSessionTest {

    @Test
    fun choosingAShippingMethodSendsItAndTheServersCheckoutBecomesTheState() {
        val api = TestApi(checkout(""""shipping_method": {"code": "std"},"""),
            byPath = mapOf("/v4/checkout/c1/shipping_methods" to (200 to METHODS)))
        val session = NativeCheckoutSession(
            CheckoutParser.parse(Gson().fromJson(checkout(""), Checkout::class.java)),
            api.accountManager.effectiveAccount().blockingFirst(), api.apiService, Schedulers.trampoline())

        // Fetches the methods from the shipping_methods path before the update, so the later state
        // can be checked for them.
        val methods = session.shippingMethods().blockingFirst()
        assertEquals(listOf("std", "hs.pick-up-in-store"), methods.methods.map { it.code })

        val state = session.update(CheckoutUpdate.ShippingMethod(SelectedCheckoutMethod("std", null))).blockingFirst()
        val request = api.requests.last()
        assertEquals("PUT", request.method)
        assertEquals("/v4/checkout/c1", request.url.encodedPath)
        // Copies the request body into an okio Buffer to check that the method code is sent as
        // shipping_method.
        assertTrue(Buffer().also { request.body!!.writeTo(it) }.readUtf8().contains(""""shipping_method":{"code":"std"}"""))
        assertEquals("std", state.checkout.selectedShippingMethod?.code)
        // The state returned by update must also be what the session's state stream holds
        // afterwards.
        assertEquals(state, session.state.blockingFirst())
        assertEquals(methods.methods, state.shippingMethods?.methods)
    }

    /**
     * extra is spliced in just before coupons, so a non-empty value must end with a comma. For
     * example, the shipping_method text above ends with one.
     */
    private fun checkout(extra: String) =
        """{"id": "c1", "addresses": {}, $extra "coupons": [], "tax_included": true, "_errors": [], "totals": {"sub_total": 10.0, "grand_total": 10.0}}"""

    companion object {
        /**
         * Two free methods: std and one with the pick-up-in-store code.
         */
        const val METHODS = """[{"code": "std", "title": "Standard", "price": 0.0}, {"code": "hs.pick-up-in-store", "title": "Store", "price": 0.0}]"""
    }
}
