/*
 * Drives MainActivity through a shopper's flows against canned LocalApi answers: a search for the
 * shirt, its product page with sizes, adding to the cart, quantity changes, the bonus-offer
 * popover, favourite hearts, and the sort and filter sheet. The api helper serves the shirt's
 * search page, product, variant stock, the home wall and the cart, and each test adds answers or
 * swaps them in api.answers before the step that should see them. The extension helpers build on
 * each other, as addShirt runs openShirt, which runs search, and each one waits for its screen
 * before the next tap. Sent requests are checked through api.requests and api.bodies.
 */
package com.solletix.core.activities

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieAnimationView
import com.solletix.core.R
import com.solletix.core.util.LocalApi
import com.solletix.core.util.LocalApi.Companion.findShown
import com.solletix.core.util.LocalApi.Companion.findShownText
import com.solletix.core.util.LocalApi.Companion.eventually
import com.solletix.core.util.LocalApi.Companion.idle
import com.solletix.core.util.LocalApi.Companion.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A shopper's way from the app's start: search, product page, cart, sorting and filters, favourites. */
@RunWith(RobolectricTestRunner::class)
class ShoppingTest {

    /**
     * Pairs in more come after the defaults, and the sort and filter tests pass their own products
     * answer and expect both products in the results. They therefore rely on a later pair for the
     * same path taking its place. The cart JSON is served for both cart and cart/cart-1, the
     * latter matching CART's id.
     */
    private fun api(vararg more: Pair<String, String>, cart: String = CART) = LocalApi("products" to page("shirt" to "Oxford shirt"),
        "products/shirt" to SHIRT, "shirt/availability" to STOCK, "wall" to TabNavigationTest.WALL, "cart" to cart, "cart/cart-1" to cart, *more)

    /**
     * The whole window's decor view, so searches also reach views outside main_content, such as
     * the cart in main_cart.
     */
    private val MainActivity.root: View get() = window.decorView

    /** The name on the first product card shown. */
    private val View.firstCard get() = (findShown(R.id.product_item_name) as TextView?)?.text?.toString()

    private fun MainActivity.search(query: String) {
        root.tap("Search")
        val field = root.findShown(R.id.search_text) as EditText
        field.setText(query)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Waits for the filter button as well as a card, since the sort and filter tests press it
        // right after searching.
        assertTrue(eventually { root.firstCard != null && root.findShown(R.id.filter_button) != null })
    }

    /** Opens the shirt's page from the search results. */
    private fun MainActivity.openShirt() {
        search("shirt")
        root.tap("Oxford shirt")
        // The add button shows once the SHIRT answer has filled the product page.
        assertTrue(eventually { root.findShownText("Add to cart") != null })
    }

    /** Puts the shirt in the cart from its page, in [size]. */
    private fun MainActivity.addShirt(size: String) {
        openShirt()
        // Opens the size picker, whose entries are the value names from SHIRT: Small and Medium.
        root.tap("Size")
        root.tap(size)
        root.tap("Add to cart")
    }

    /** Opens the cart with the cart button of the home screen. */
    private fun MainActivity.openCart(): View {
        root.tap(getString(R.string.bottom_tab_shop))
        root.findShown(R.id.cart_open_cart_button)!!.performClick()
        // Idling lets the cart's opening run before main_cart is looked up.
        idle()
        return findViewById<View>(R.id.main_cart)!!
    }

    @Test
    fun aSizeChosenOnTheProductPageIsALineOfTheCart() {
        val activity = api().launch()
        activity.addShirt("Medium")

        val cart = activity.openCart()
        assertTrue(eventually { cart.findShownText("Oxford shirt") != null })
        assertNotNull(cart.findShownText("Size: Medium"))
        assertNotNull(cart.findShownText("Your bag (1)"))
        // The home screen's cart button must badge the line's quantity, one.
        assertEquals("1", (activity.root.findShown(R.id.cart_open_cart_button) as com.solletix.core.views.CartButton).badgeTextView.text)
    }

    @Test
    fun addingBeforeASizeIsChosenShowsTheSizeSheetAndAddsTheSizeChosenThere() {
        val activity = api().launch()
        activity.openShirt()
        // No size sheet is open yet, so "Small" isn't on screen.
        assertNull(activity.root.findShownText("Small"))

        // With no size chosen, Add to cart shows the size sheet instead of adding at once.
        activity.root.tap("Add to cart")
        assertNotNull(activity.root.findShownText("Small"))
        activity.root.tap("Medium")
        // Choosing a size closes the sheet, so "Small" goes away, while "Medium" stays on the page
        // as the chosen size.
        assertTrue(eventually { activity.root.findShownText("Small") == null })
        assertNotNull(activity.root.findShownText("Medium"))
        val cart = activity.openCart()
        assertTrue(eventually { cart.findShownText("Oxford shirt") != null })
        assertNotNull(cart.findShownText("Size: Medium"))
        assertNotNull(cart.findShownText("Your bag (1)"))
    }

    @Test
    fun aQuantityChosenInTheCartIsSentAndShown() {
        val api = api()
        val activity = api.launch()
        activity.addShirt("Small")
        val cart = activity.openCart()
        assertTrue(eventually { cart.findShownText("Qty: 1") != null })

        cart.tap("Qty: 1")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Position and id 2 are the third entry. Since the expected quantity is 3, the list starts
        // at 1: position 0 is 1 and position 2 is 3.
        dialog.listView.performItemClick(null, 2, 2)
        // The last body sent must carry the new quantity, and the shown quantity and bag count
        // must follow it.
        assertTrue(eventually { api.bodies.last().contains("\"quantity\":3") })
        assertTrue(eventually { cart.findShownText("Qty: 3") != null })
        assertNotNull(cart.findShownText("Your bag (3)"))
    }

    @Test
    fun theBonusOfferOpensItsPopoverWhenTheCartOpensAndOnATap() {
        // Inserts available_promotional_items, one offer tied to the shirt, just before CART's
        // items key. CART contains "items" only once, so the replace makes a single insert.
        val activity = api(cart = CART.replace("\"items\"", "\"available_promotional_items\": [{\"id\": \"promo-9\", \"product_ids\": [\"shirt\"]}], \"items\"")).launch()
        activity.addShirt("Small")
        val cart = activity.openCart()
        val title = activity.getString(R.string.w3_webstore_bonus_product_title)
        // The popover opens by itself when the cart opens.
        assertTrue(eventually { cart.findShownText(title) != null })

        cart.tap(activity.getString(R.string.cart_promotion_popover_dismiss))
        assertNull(cart.findShownText(title))
        cart.tap(activity.getString(R.string.promotional_products_title))
        assertNotNull(cart.findShownText(title))

        // Closed again at once, before its rows have come in
        cart.tap(activity.getString(R.string.cart_promotion_popover_dismiss))
        // Walks up from the row's title text to the first ancestor with a click listener and
        // clicks that directly, right after dismissing. The popover is thus reopened before its
        // rows can have loaded.
        var row = cart.findShownText(activity.getString(R.string.promotional_products_title))!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // Up to 100 rounds of 10 ms on the main looper, no longer advancing once the popover title
        // shows. Dismissing must then hide it even though it opened before its content arrived.
        repeat(100) { if (cart.findShownText(title) == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }
        cart.tap(activity.getString(R.string.cart_promotion_popover_dismiss))
        assertNull(cart.findShownText(title))
    }

    /** The product page's heart (the shown animation). */
    private fun View.pageHeart() = findShown { it is LottieAnimationView } as LottieAnimationView?

    @Test
    fun aHeartTapOnAResultPutsItInTheFavourites() {
        val activity = api().launch()
        activity.search("shirt")
        // The heart on the shirt's result card, not selected until tapped.
        val heart = activity.root.findShown(R.id.product_item_wish_list_button)!!
        assertFalse(heart.isSelected)

        heart.performClick()
        assertTrue(eventually { heart.isSelected })
        // The product's page shows it as a favourite; its heart takes it out again
        activity.root.tap("Oxford shirt")
        // Waits until the page's heart is laid out and its animation is past halfway, the
        // favourite state carried over from the card.
        assertTrue(eventually { activity.root.pageHeart()?.let { it.width > 0 && it.progress > 0.5f } == true })
        activity.root.pageHeart()!!.performClick()
        // Clicking the page's heart removes the favourite, running the animation back below
        // halfway.
        assertTrue(eventually { activity.root.pageHeart()!!.progress < 0.5f })
        activity.onBackPressed()
        // Back on the results, the card's heart must follow the change made on the page.
        assertTrue(eventually { !heart.isSelected })
    }

    @Test
    fun aSortChoiceAppliedReordersTheResults() {
        val api = api("products" to page("shirt" to "Oxford shirt", "tee" to "Tee"))
        val activity = api.launch()
        activity.search("shirt")
        // The first answer lists the shirt before the tee.
        assertEquals("Oxford shirt", activity.root.firstCard)
        assertNotNull(activity.root.findShownText("Tee"))

        activity.root.findShown(R.id.filter_button)!!.performClick(); idle()
        // The title comes from the sorting_options entry that page() always includes.
        activity.root.findShownText("Lowest price")!!.performClick() // a radio button
        // Swapped before applying, so the request the button sends is answered with the reversed
        // order.
        api.answers["products"] = page("tee" to "Tee", "shirt" to "Oxford shirt")
        activity.root.tap("Show 2 products")

        // The sort parameter carries the option's id, not its title.
        assertEquals("price_asc", api.requests.last().url.queryParameter("sort"))
        assertTrue(eventually { activity.root.firstCard == "Tee" && activity.root.findShownText("Oxford shirt") != null })
    }

    @Test
    fun aFilterChosenInThePickerNarrowsTheResults() {
        val api = api("products" to page("shirt" to "Oxford shirt", "tee" to "Tee"))
        val activity = api.launch()
        activity.search("shirt")

        activity.root.findShown(R.id.filter_button)!!.performClick(); idle()
        // Swapped before choosing blue, so every request from here on is answered with the tee
        // alone.
        api.answers["products"] = page("tee" to "Tee")
        activity.root.tap("blue")
        // After the choice the button must read 1 product, the total of the swapped answer.
        activity.root.tap("Show 1 products")

        // The filter goes out as a query key built from the filter's id and type, color and eq,
        // with the chosen value.
        assertEquals("blue", api.requests.last().url.queryParameter("color:eq"))
        assertTrue(eventually { activity.root.firstCard == "Tee" && activity.root.findShownText("Oxford shirt") == null })
    }

    companion object {
        /**
         * Builds a product-list answer whose total is the number of pairs. Each pair gives a
         * product id, also used as its sku, and a name, priced at 10.0. Every page also has one
         * sort option and a colour filter with blue and red. For example, page("tee" to "Tee") has
         * total 1 and one product.
         */
        fun page(vararg products: Pair<String, String>) = """{"total": ${products.size}, "products": [${products.joinToString {
            """{"id": "${it.first}", "name": "${it.second}", "sku": "${it.first}", "pricing": {"effective": 10.0}}""" }}],
            "sorting_options": [{"id": "price_asc", "title": "Lowest price"}],
            "filters": [{"id": "color", "name": "Colour", "type": "eq", "values": [{"name": "blue"}, {"name": "red"}]}]}"""

        /**
         * Two sizes, S named Small and M named Medium, each with its own variant, shirt-s and
         * shirt-m, which STOCK marks available.
         */
        const val SHIRT = """{"id": "shirt", "name": "Oxford shirt", "sku": "SH-1", "available": true, "pricing": {"effective": 49.95},
            "configuration": {"variation_attributes": [{"id": "size", "name": "Size", "values": [{"id": "S", "name": "Small"}, {"id": "M", "name": "Medium"}]}],
            "variants": [{"id": "shirt-s", "name": "Oxford shirt", "sku": "SH-1-S", "available": true, "pricing": {"effective": 49.95}, "variation_attribute_values": {"size": "S"}},
                {"id": "shirt-m", "name": "Oxford shirt", "sku": "SH-1-M", "available": true, "pricing": {"effective": 49.95}, "variation_attribute_values": {"size": "M"}}]}}"""

        /**
         * An empty cart whose id, cart-1, matches the second cart path the api helper serves.
         */
        const val CART = """{"id": "cart-1", "tax_included": true, "items": [], "vouchers": [], "totals": {"sub_total": 49.95, "grand_total": 49.95}}"""

        const val STOCK = """[{"id": "shirt-s", "available": true}, {"id": "shirt-m", "available": true}]"""
    }
}
