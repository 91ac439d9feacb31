/*
 * Feeds calls into FirebaseAnalyticsTracker and reads back the user properties and events that
 * FirebaseAnalytics recorded. The favourite test sets the nl storefront, country NL and locale
 * nl_NL, and the logged-in flag before the event, and both show up as user properties; the event's
 * currency comes out as EUR. The checkout test sends a single failure and checks its name and
 * parameters.
 */
package com.solletix.core.library.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.metrics.Trace
import com.solletix.core.library.checkout.CheckoutCompletionReason
import com.solletix.core.library.wishlist.AnalyticsFavoritesProductInfo
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.models.settings.Storefront
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FirebaseAnalyticsTrackerTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The performance tracker builds each Trace directly from its type.
     */
    private val tracker = FirebaseAnalyticsTracker(app, object : PerformanceTracker {
        override fun newTrace(traceType: String) = Trace(traceType)
    })
    private val firebase = FirebaseAnalytics.getInstance(app)

    @Test
    fun favouriteBecomesWishlistEventInTheStorefrontCurrency() {
        tracker.setStorefront(Storefront("nl", Storefront.Configuration("NL", Locale("nl", "NL"), false, emptySet(), null)))
        tracker.setIsLoggedIn(true)
        // A product with only a sku and a price of 49.5, with no name.
        tracker.eventAddedProductToFavorites(AnalyticsFavoritesProductInfo("sku-1", null, Product.Pricing(49.5, null, null)))

        assertEquals(mapOf("logged_in" to "true", "storefront" to "nl"), firebase.userProperties)
        // Destructuring takes the first two events: one favourite yields the standard wishlist
        // event first, then the app's own favorites_add_product.
        val (wishlist, added) = firebase.loggedEvents
        assertEquals(FirebaseAnalytics.Event.ADD_TO_WISHLIST, wishlist.name)
        assertEquals("EUR", wishlist.params.getString(FirebaseAnalytics.Param.CURRENCY))
        assertEquals(49.5, wishlist.params.getDouble(FirebaseAnalytics.Param.VALUE), 0.0)
        val item = wishlist.params.getParcelableArray(FirebaseAnalytics.Param.ITEMS)!!.single() as Bundle
        assertEquals("sku-1", item.getString(FirebaseAnalytics.Param.ITEM_ID))
        // The missing name is written as the text null.
        assertEquals("null", item.getString(FirebaseAnalytics.Param.ITEM_NAME))
        assertEquals("favorites_add_product", added.name)
    }

    @Test
    fun failedCheckoutCarriesItsReason() {
        // The FAILURE type comes out in lower case as the reason failure, next to the checkout id
        // c-7.
        tracker.eventCheckoutFailed("c-7", CheckoutCompletionReason(CheckoutCompletionReason.Type.FAILURE))

        val event = firebase.loggedEvents.single()
        assertEquals("checkout_failed", event.name)
        assertEquals("c-7", event.params.getString("checkout_id"))
        assertEquals("failure", event.params.getString("reason"))
    }
}
