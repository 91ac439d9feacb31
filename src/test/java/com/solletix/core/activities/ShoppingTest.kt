package com.solletix.core.activities

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.util.LocalApi
import com.solletix.core.util.LocalApi.Companion.findShown
import com.solletix.core.util.LocalApi.Companion.idle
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

    /** The first shown view with this text. */
    private fun View.withText(text: String): View? = if (isShown && (this as? TextView)?.text?.toString() == text) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }

    private fun MainActivity.tap(text: String) = root.withText(text)!!.performClick().also { idle() }

    private fun MainActivity.search(query: String) {
        tap("Search")
        val field = root.findShown(R.id.search_text) as EditText
        field.setText(query)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
    }

    @Test
    fun aHeartTapOnAResultPutsItInTheFavourites() {
        val activity = api().launch()
        activity.search("shirt")
        val heart = activity.root.findShown(R.id.product_item_wish_list_button)!!
        assertFalse(heart.isSelected)

        heart.performClick(); idle()
        assertTrue(heart.isSelected)
        heart.performClick(); idle()
        assertFalse(heart.isSelected)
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
