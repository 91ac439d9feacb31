/*
 * End-to-end Robolectric tests of a checkout opened from the cart, run against a LocalApi.
 * checkoutFromCart launches the main activity, opens the cart, waits and taps the checkout button.
 * The first test's storefront answer sets the checkout method to native. The second test registers
 * no storefront, and the test looks for the web checkout's view. The native test replaces the
 * checkout answer before each step, because the screen shows whatever the server returns after
 * each choice. It checks both the shown texts and the JSON body sent to finalize.
 */
package com.solletix.core.fragments.checkout

import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.google.gson.JsonParser
import com.solletix.core.R
import com.solletix.core.activities.MainActivity
import com.solletix.core.util.LocalApi
import com.solletix.core.util.LocalApi.Companion.findShown
import com.solletix.core.util.LocalApi.Companion.findShownText
import com.solletix.core.util.LocalApi.Companion.idle
import com.solletix.core.util.LocalApi.Companion.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckoutFromCartTest {

    /** Whether [text] shows, the price formats' no-break spaces read as plain ones. */
    private fun View.shows(text: String) = findShown { (it as? TextView)?.text?.toString()?.replace('\u00a0', ' ') == text } != null

    /** The checkout as the server answers it once the address is saved, with the methods chosen so far. */
    private fun checkout(shipping: String? = null, payment: String? = null) = """{"id": "chk1", "email": "ann@example.com",
        "addresses": {"shipping_address": {"first_name": "Ann", "last_name": "Smit", "street": "Dam", "house_number": "1",
            "postal_code": "1012 JS", "city": "Amsterdam", "country_id": "NL"}},
        ${shipping?.let { "\"shipping_method\": {\"code\": \"$it\", \"title\": \"PostNL\", \"price\": 4.95}," } ?: ""}
        ${payment?.let { "\"payment_method\": {\"code\": \"$it\", \"title\": \"iDEAL\", \"price\": 0.0}," } ?: ""}
        "coupons": [], "tax_included": true, "_errors": [], "totals": {"sub_total": 69.9, "shipping": 4.95, "grand_total": 74.85}}"""

    @Test
    fun theCartChecksOutNativelyThroughThePaymentPageToTheCompletionScreen() {
        // The first checkout answer has no addresses, so the overview offers to add one. The
        // finalize key starts with "!", so the first attempt to place the order fails.
        val api = LocalApi(
            "storefront" to STOREFRONT, "storefronts/nl" to STOREFRONT,
            "cart" to CART, "cart/cart-1" to CART,
            "checkout" to """{"id": "chk1", "addresses": {}, "coupons": [], "tax_included": true, "_errors": [], "totals": {"sub_total": 69.9, "grand_total": 74.85}}""",
            "storefronts/nl/countries" to """[{"code": "NL", "name": "Netherlands",
                "address_field_config": {"blacklist": ["company"], "order": ["street", "house_number", "postal_code", "city"]}}]""",
            "checkout/chk1/shipping_methods" to """[{"code": "postnl", "title": "PostNL", "price": 4.95}]""",
            "checkout/chk1/payment_methods" to """[{"code": "ideal", "title": "iDEAL", "price": 0.0}]""",
            "nativecheckout" to """{"url_patterns": {"success": [{"host": "pay.example", "path": "/done"}],
                "failure": [{"host": "pay.example", "path": "/failed"}]}}""",
            "!checkout/chk1/finalize" to "{}"
        )
        val activity = checkoutFromCart(api)
        val checkout = activity.findViewById<View>(R.id.main_slide_over)!!
        // The total is expected with the euro sign first and a comma as the decimal separator.
        assertTrue(checkout.shows("Total: € 74,85"))

        checkout.tap(activity.getString(R.string.NativeCheckout_Overview_AddAddress))
        mapOf(R.id.first_name_input to "Ann", R.id.last_name_input to "Smit", R.id.email_input to "ann@example.com",
            R.id.telephone_input to "0612345678", R.id.street_input to "Dam",
            R.id.house_number_input to "1", R.id.postal_code_input to "1012 JS", R.id.city_input to "Amsterdam")
            .forEach { (id, text) -> checkout.findViewById<TextView>(id).text = text }
        // The answer must be set before saving, so the reply the screen shows after saving
        // contains the address.
        api.answers["checkout/chk1"] = checkout()
        checkout.tap(activity.getString(R.string.NativeCheckout_Addresses_Save))
        checkout.tap("Select a shipping method")
        assertTrue(checkout.shows("€ 4,95"))
        // Each answer is replaced just before the tap that triggers the request, so the reply to
        // that choice carries the method chosen.
        api.answers["checkout/chk1"] = checkout(shipping = "postnl")
        checkout.tap("PostNL")
        api.answers["checkout/chk1"] = checkout(shipping = "postnl", payment = "ideal")
        checkout.tap("Select a payment method")
        checkout.tap("iDEAL")

        // The order is placed with the chosen methods and the address; a failed finalize shows its error
        checkout.tap("Place order")
        // The last finalize request is used, and its body is read through the same index, since
        // paths and bodies are parallel.
        val finalize = JsonParser.parseString(api.bodies[api.paths.indexOfLast { it.endsWith("chk1/finalize") }]).asJsonObject
        assertEquals("postnl", finalize.getAsJsonObject("shipping_method").get("code").asString)
        assertEquals("ideal", finalize.getAsJsonObject("payment_method").get("code").asString)
        assertEquals("Dam", finalize.getAsJsonObject("addresses").getAsJsonObject("shipping_address").get("street").asString)
        assertTrue(checkout.shows(activity.getString(R.string.NativeCheckout_Overview_PlaceOrderFailed)))

        // Placed again, the payment page opens and its success page ends the checkout
        api.answers.remove("!checkout/chk1/finalize")
        // With the refusing key removed, the plain key answers with an order id and a payment URL.
        api.answers["checkout/chk1/finalize"] = """{"order_id": "100231", "payment_url": "https://pay.example/pay/100231"}"""
        checkout.tap("Place order")
        val page = checkout.findViewById<WebView>(R.id.in_app_browser_web_view)
        assertEquals("https://pay.example/pay/100231", shadowOf(page).lastLoadedUrl)
        // The host and path match the success pattern in the native checkout answer. The query
        // string does not prevent the match, and the completion screen follows.
        shadowOf(page).webViewClient.onPageStarted(page, "https://pay.example/done?order=100231", null)
        idle()
        assertNotNull(checkout.findShownText(activity.getString(R.string.checkout_completion_success_title)))
        // The order number shown is the order_id returned by finalize.
        assertNotNull(checkout.findShownText(activity.getString(R.string.checkout_completion_order_number, "100231")))
    }

    @Test
    fun aWebCheckoutWhoseCartIsNotSentSaysSoAndReloadSendsTheCartAgain() {
        // Because the cart request is refused, the page is never loaded, which leaves
        // lastLoadedUrl null.
        val api = LocalApi("!cart" to "{}")
        val checkout = checkoutFromCart(api).findViewById<View>(R.id.main_slide_over)!!
        val page = checkout.findViewById<WebView>(R.id.web_view)
        assertTrue(checkout.shows(checkout.context.getString(R.string.web_checkout_send_failed_primary_text)))
        assertEquals(null, shadowOf(page).lastLoadedUrl)

        api.answers.remove("!cart")
        api.answers["cart"] = CART
        checkout.tap(checkout.context.getString(R.string.web_checkout_reload))
        // Reloading sends the cart again, and the page URL carries the cart answer's id as
        // cart_id.
        assertEquals("cart-1", Uri.parse(shadowOf(page).lastLoadedUrl).getQueryParameter("cart_id"))
        assertTrue(checkout.shows(checkout.context.getString(R.string.checkout_loading_primary_text)))
    }

    /** Launches the app, opens the cart with the toolbar's cart button and taps its checkout button. */
    private fun checkoutFromCart(api: LocalApi): MainActivity = api.launch().also { activity ->
        activity.findViewById<View>(R.id.main_content).findShown(R.id.cart_open_cart_button)!!.performClick()
        idle()
        // The host takes one slide-over a second (the onboarding's was the last): the shopper reads the cart
        Thread.sleep(1000)
        // The checkout button is looked up across the whole activity, not only the main content.
        activity.findViewById<View>(R.id.cart_checkout_button).performClick()
        idle()
    }

    private companion object {
        /**
         * A cart with no items whose totals are used by both tests; it is answered under both the
         * "cart" and "cart/cart-1" keys.
         */
        const val CART = """{"id": "cart-1", "tax_included": true, "totals": {"sub_total": 69.9, "grand_total": 69.9}, "items": [], "vouchers": []}"""
        /**
         * The storefront answer selects native checkout and is registered under two keys.
         */
        const val STOREFRONT = """{"id": "nl", "configuration": {"checkout_method": "native",
            "layout": {"home_wall": {"horizontal_margin": 8, "vertical_margin": 8, "gutter_size": 4, "tile_corner_radius": 0}}}}"""
    }
}
