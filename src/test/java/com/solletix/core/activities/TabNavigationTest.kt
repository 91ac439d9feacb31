/*
 * Launches MainActivity with a LocalApi that serves a home wall, a category tree and a product
 * list. It then follows taps from tiles, cards, search results, category leaves, account rows, the
 * cart button, a story, a lookbook and a sign-in, and checks that each opens its screen and that
 * back returns step by step. A view found before a tap is kept, and its isShown is checked after,
 * proving the earlier screen was covered and is shown again after back. Steps idle the main looper
 * after a click or back, and answers that may come later are waited for with eventually.
 */
package com.solletix.core.activities

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import com.solletix.core.R
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.util.LocalApi
import com.solletix.core.util.LocalApi.Companion.findShown
import com.solletix.core.util.LocalApi.Companion.findShownText
import com.solletix.core.util.LocalApi.Companion.eventually
import com.solletix.core.util.LocalApi.Companion.idle
import com.solletix.core.util.LocalApi.Companion.tap
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Taps inside the tabs, from the app's launch, open their screens; back returns step by step. */
@RunWith(RobolectricTestRunner::class)
class TabNavigationTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh LocalApi with its
     * own record of paths. product_fixed.json serves the page of the belt that PRODUCTS lists.
     */
    private val api = LocalApi("wall" to WALL, "categories" to ROOT, "categories/men" to MEN, "categories/jeans" to JEANS,
        "products" to PRODUCTS, "products/belt" to JsonSamples.text("product_fixed.json"))

    @Test
    fun aHomeTileOpensItsCategory() {
        val activity = api.launch()
        val content = activity.findViewById<View>(R.id.main_content)

        // Found by "Men", the tile's accessibility_text in WALL, and kept to check that it is
        // hidden and then shown again.
        val tile = content.findShownText("Men")!!

        content.tap("Men")
        assertNotNull(content.findShownText("Jeans"))
        // The category page covers the wall, so the tile is no longer shown.
        assertFalse(tile.isShown)

        activity.onBackPressed()
        idle()
        assertTrue(tile.isShown)
        // After back, the category's child "Jeans" is gone.
        assertNull(content.findShownText("Jeans"))
    }

    @Test
    fun aProductCardOpensItsPage() {
        val activity = api.launch()
        val content = activity.findViewById<View>(R.id.main_content)
        content.tap("Men")
        // PRODUCTS answers every product list, so the category shows the belt's card.
        val card = content.findShownText("Leather belt")!!

        content.tap("Leather belt")
        assertFalse(card.isShown)
        // The product page shows the belt's name too, so the text is found again while the card is
        // hidden.
        assertNotNull(content.findShownText("Leather belt"))

        activity.onBackPressed()
        idle()
        assertTrue(card.isShown)
    }

    @Test
    fun aSearchResultOpensItsPage() {
        val activity = api.launch()
        val content = activity.findViewById<View>(R.id.main_content)
        val tile = content.findShownText("Men")!!
        content.tap(activity.getString(R.string.bottom_tab_search))
        val field = content.findShown(R.id.search_text) as EditText
        // The field takes the focus before typing, and the second back later returns to this
        // focused start.
        field.requestFocus()
        field.setText("belt")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        val result = content.findShownText("Leather belt")!!

        content.tap("Leather belt")
        assertFalse(result.isShown)
        assertNotNull(content.findShownText("Leather belt"))

        activity.onBackPressed()
        idle()
        assertTrue(result.isShown)
        // Back leaves the results for the start (the field takes the focus), then the tab for the first one.
        activity.onBackPressed()
        idle()
        assertFalse(result.isShown)
        activity.onBackPressed()
        idle()
        // The third back leaves the search tab for the first tab, whose wall tile shows again.
        assertTrue(tile.isShown)
    }

    @Test
    fun aLeafOfTheCategoryTreeOpensItsList() {
        val activity = api.launch()
        val content = activity.findViewById<View>(R.id.main_content)
        val tile = content.findShownText("Men")!!
        content.tap(activity.getString(R.string.bottom_tab_search))
        // In the search tab, "Men" is the root category from ROOT, and tapping it lists its child
        // Jeans from MEN.
        content.tap("Men")
        val leaf = content.findShownText("Jeans")!!

        content.tap("Jeans")
        assertFalse(leaf.isShown)
        // Jeans has no children, so tapping it opens its product list.
        assertNotNull(content.findShownText("Leather belt"))

        activity.onBackPressed()
        idle()
        assertTrue(leaf.isShown)
        activity.onBackPressed()
        idle()
        // The second back leaves Men for the tree's root.
        assertNull(content.findShownText("Jeans"))
        // The tree's "Home" goes to the home wall.
        content.tap(activity.getString(R.string.menu_home_title))
        assertTrue(tile.isShown)
    }

    @Test
    fun anAccountRowOpensTheSettings() {
        val activity = api.launch()
        val content = activity.findViewById<View>(R.id.main_content)
        content.tap(activity.getString(R.string.bottom_tab_account))
        val row = content.findShownText(activity.getString(R.string.accounts_main_row_settings))!!

        row.performClick()
        idle()
        assertFalse(row.isShown)
        // The settings screen replaces the account page, hiding the row.
        assertNotNull(content.findShownText(activity.getString(R.string.settings_title)))

        activity.onBackPressed()
        idle()
        assertTrue(row.isShown)
    }

    @Test
    fun theCartButtonOpensTheCartAndBackClosesItOnly() {
        val activity = api.launch()
        val content = activity.findViewById<View>(R.id.main_content)
        content.tap("Men")
        // The number of requests so far, so that only requests made after the cart opens are
        // checked.
        val sent = api.paths.size

        content.findShown(R.id.cart_open_cart_button)!!.performClick()
        idle()
        assertTrue(activity.isCartOpen)
        // Opened, the cart syncs with the server.
        assertTrue(api.paths.drop(sent).any { it.endsWith("/cart") })
        // No line was added, so the cart shows its empty text.
        assertNotNull(activity.findViewById<View>(R.id.main_cart).findShownText(activity.getString(R.string.cart_empty_text)))

        activity.onBackPressed()
        idle()
        assertFalse(activity.isCartOpen)
        // The cart's back leaves the category beneath it.
        assertNotNull(content.findShownText("Jeans"))
    }

    @Test
    fun aStoryPagesButtonOpensWhatItLinksToAndCloseLeavesTheStory() {
        // Turns WALL's one tile into a story tile: its accessibility_text becomes "Story" and its
        // resource becomes {"type": "story", "id": "s1"}. The story's only page has a button
        // linking to the category men.
        val activity = LocalApi("wall" to WALL.replace("\"Men\"", "\"Story\"").replace("\"category\", \"id\": \"men\"", "\"story\", \"id\": \"s1\""),
            "stories/s1" to """{"id": "s1", "pages": [{"type": "image", "image": "https://img/1.jpg", "title": "Denim days", "message": "New in",
                "id": 1, "button_title": "Shop men", "resource": {"type": "category", "id": "men"}}]}""",
            "categories/men" to MEN).launch()
        val content = activity.findViewById<View>(R.id.main_content)
        content.tap("Story")
        val story = content.findShownText("Denim days")!!

        // The page's button opens the linked category over the story.
        content.tap("Shop men")
        assertFalse(story.isShown)
        assertNotNull(content.findShownText("Jeans"))

        activity.onBackPressed()
        idle()
        // Back returned to the story, and its close button then leaves it for the wall.
        content.findShown(R.id.brand_story_close_button)!!.performClick()
        idle()
        assertNotNull(content.findShownText("Story"))
        assertNull(content.findShownText("Denim days"))
    }

    @Test
    fun aLookbooksLookOpensItsProductsAndAProductItsPage() {
        // One lookbook, id 8, with one look listing the belt. It is served both in the lookbooks
        // list and as lookbooks/8.
        val summer = """{"id": 8, "title": "Summer", "date": "2024-06-01", "looks": [{"id": 81, "image_url": "https://img.example/81.jpg", "product_ids": ["belt"]}]}"""
        val activity = LocalApi("wall" to WALL, "lookbooks" to "[$summer]", "lookbooks/8" to summer,
            "products/belt" to JsonSamples.text("product_fixed.json")).launch()
        val content = activity.findViewById<View>(R.id.main_content)
        content.tap(activity.getString(R.string.bottom_tab_lookbooks))
        content.tap("Summer")
        // Waits for the list's "Summer" title to go, showing that the lookbook's own screen has
        // opened.
        assertTrue(eventually { content.findShownText("Summer") == null })
        (content.findShown { it is RecyclerView } as RecyclerView).getChildAt(0).performClick() // the look's picture
        idle()

        // The look's products show the belt under the text "Leather belt 19", and tapping it must
        // open its page.
        assertTrue(eventually { content.findShownText("Leather belt 19") != null })
        content.tap("Leather belt 19")
        assertTrue(eventually { content.findShownText("Add to cart") != null })
    }

    @Test
    fun aSignedInMembersStoreHubTabShowsTheCustomerCardBarcodeAndEmptyListsUntilLogout() {
        // The token answer lets the login go through, and account/loyalty gives the membership
        // barcode value the hub shows.
        val activity = LocalApi("token" to """{"access_token": "t-1", "token_type": "Bearer", "expires_in": 3600}""",
            "account/loyalty" to """{"membership_barcode": {"value": "4006381333931", "type": "code128"}}""").launch()
        val content = activity.findViewById<View>(R.id.main_content)
        val hub = activity.getString(R.string.bottom_tab_store_hub)
        // While signed out, the store hub tab isn't shown.
        assertNull(content.findShownText(hub))
        content.tap(activity.getString(R.string.bottom_tab_account))
        content.tap("Log in")
        // The first two focusable EditTexts are taken as email and password. The destructuring
        // throws if fewer than two are found.
        val (email, password) = content.getFocusables(View.FOCUS_FORWARD).filterIsInstance<EditText>()
        email.setText("ann@example.org")
        password.setText("secret")
        content.tap("Log in")

        content.tap(hub)
        // Waits until the barcode ImageView has a drawable.
        assertTrue(eventually { content.findShown(R.id.store_hub_customer_card_barcode)?.let { (it as ImageView).drawable } != null })
        assertNotNull(content.findShownText("4006381333931"))
        assertNotNull(content.findShownText("No vouchers yet"))
        assertNotNull(content.findShownText("No orders yet"))
        content.tap(activity.getString(R.string.bottom_tab_account))
        content.tap("Log out")
        // After logging out, the hub tab is gone again.
        assertNull(content.findShownText(hub))
    }

    /**
     * Answers shared with ShoppingTest, which also serves WALL as its home wall.
     */
    companion object {
        /** The root categories: "Men". */
        const val ROOT = """[{"id": "men", "name": "Men"}]"""

        /** "Jeans", a category without subcategories. */
        const val JEANS = """{"id": "jeans", "name": "Jeans", "children": []}"""

        /** Any product list: one product, "Leather belt" (its page: products/belt). */
        const val PRODUCTS = """{"total": 1, "products": [{"id": "belt", "name": "Leather belt", "sku": "BE-1", "pricing": {"effective": 19.0}}]}"""

        /** A wall of one tile that links to the category "men". */
        const val WALL = """{"rows": [{"tiles": [{"type": "image", "id": "t1", "width": 12, "height": 4,
            "accessibility_text": "Men", "resource": {"type": "category", "id": "men"}}]}]}"""

        /** The category "men" and its subcategory "Jeans". */
        const val MEN = """{"id": "men", "name": "Men", "children": [{"id": "jeans", "name": "Jeans"}]}"""
    }
}
