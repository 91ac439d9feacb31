package com.solletix.core.activities

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.util.LocalApi
import com.solletix.core.util.LocalApi.Companion.findShown
import com.solletix.core.util.LocalApi.Companion.findShownText
import com.solletix.core.util.LocalApi.Companion.idle
import com.solletix.core.util.LocalApi.Companion.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A shopper's way from the app's start: search, product page, cart, sorting and filters, favourites. */
@RunWith(RobolectricTestRunner::class)
class ShoppingTest {

    private fun api(vararg more: Pair<String, String>) = LocalApi("products" to page("shirt" to "Oxford shirt"),
        "products/shirt" to SHIRT, "shirt/availability" to STOCK, *more)

    private val MainActivity.root: View get() = window.decorView

    /** The names on the product cards shown, in order. */
    private fun View.cardNames(): List<String> = if (id == R.id.product_item_name && isShown) listOf((this as TextView).text.toString())
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).cardNames() } }.orEmpty()

    /** Whether [check] holds once the app's background work (HTTP answers, the database) has come back. */
    private fun eventually(check: () -> Boolean): Boolean {
        repeat(100) { if (check()) return true; Thread.sleep(20); idle() }
        return check()
    }

    private fun MainActivity.search(query: String) {
        root.tap("Search")
        val field = root.findShown(R.id.search_text) as EditText
        field.setText(query)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(eventually { root.cardNames().isNotEmpty() && root.findShown(R.id.filter_button) != null })
    }

    @Test
    fun aHeartTapOnAResultPutsItInTheFavourites() {
        val activity = api().launch()
        activity.search("shirt")
        val heart = activity.root.findShown(R.id.product_item_wish_list_button)!!
        assertFalse(heart.isSelected)

        heart.performClick()
        assertTrue(eventually { heart.isSelected })
        heart.performClick()
        assertTrue(eventually { !heart.isSelected })
    }

    @Test
    fun aSortChoiceAppliedReordersTheResults() {
        val api = api("products" to page("shirt" to "Oxford shirt", "tee" to "Tee"))
        val activity = api.launch()
        activity.search("shirt")
        assertEquals(listOf("Oxford shirt", "Tee"), activity.root.cardNames())

        activity.root.findShown(R.id.filter_button)!!.performClick(); idle()
        activity.root.findShownText("Lowest price")!!.performClick() // a radio button
        api.answers["products"] = page("tee" to "Tee", "shirt" to "Oxford shirt")
        activity.root.tap("Show 2 products")

        assertEquals("price_asc", api.requests.last().url.queryParameter("sort"))
        assertTrue(eventually { activity.root.cardNames() == listOf("Tee", "Oxford shirt") })
    }

    @Test
    fun aFilterChosenInThePickerNarrowsTheResults() {
        val api = api("products" to page("shirt" to "Oxford shirt", "tee" to "Tee"))
        val activity = api.launch()
        activity.search("shirt")

        activity.root.findShown(R.id.filter_button)!!.performClick(); idle()
        api.answers["products"] = page("tee" to "Tee")
        activity.root.tap("blue")
        activity.root.tap("Show 1 products")

        assertEquals("blue", api.requests.last().url.queryParameter("color:eq"))
        assertTrue(eventually { activity.root.cardNames() == listOf("Tee") })
    }

    companion object {
        fun page(vararg products: Pair<String, String>) = """{"total": ${products.size}, "products": [${products.joinToString {
            """{"id": "${it.first}", "name": "${it.second}", "sku": "${it.first}", "pricing": {"effective": 10.0}}""" }}],
            "sorting_options": [{"id": "price_asc", "title": "Lowest price"}],
            "filters": [{"id": "color", "name": "Colour", "type": "eq", "values": [{"name": "blue"}, {"name": "red"}]}]}"""

        const val SHIRT = """{"id": "shirt", "name": "Oxford shirt", "sku": "SH-1", "available": true, "pricing": {"effective": 49.95},
            "configuration": {"variation_attributes": [{"id": "size", "name": "Size", "values": [{"id": "S", "name": "Small"}, {"id": "M", "name": "Medium"}]}],
            "variants": [{"id": "shirt-s", "name": "Oxford shirt", "sku": "SH-1-S", "available": true, "pricing": {"effective": 49.95}, "variation_attribute_values": {"size": "S"}},
                {"id": "shirt-m", "name": "Oxford shirt", "sku": "SH-1-M", "available": true, "pricing": {"effective": 49.95}, "variation_attribute_values": {"size": "M"}}]}}"""

        const val STOCK = """[{"id": "shirt-s", "available": true}, {"id": "shirt-m", "available": true}]"""
    }
}
