package com.solletix.core.activities

import android.view.View
import com.solletix.core.R
import com.solletix.core.util.LocalApi
import com.solletix.core.util.LocalApi.Companion.findShown
import com.solletix.core.util.LocalApi.Companion.findShownText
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

    private val api = LocalApi("wall" to WALL, "categories/men" to MEN)

    @Test
    fun aHomeTileOpensItsCategory() {
        val activity = api.launch()
        val content = activity.findViewById<View>(R.id.main_content)

        val tile = content.findShownText("Men")!!

        content.tap("Men")
        assertNotNull(content.findShownText("Jeans"))
        assertFalse(tile.isShown)

        activity.onBackPressed()
        idle()
        assertTrue(tile.isShown)
        assertNull(content.findShownText("Jeans"))
    }

    @Test
    fun theCartButtonOpensTheCartAndBackClosesItOnly() {
        val activity = api.launch()
        val content = activity.findViewById<View>(R.id.main_content)
        content.tap("Men")
        val sent = api.paths.size

        content.findShown(R.id.cart_open_cart_button)!!.performClick()
        idle()
        assertTrue(activity.isCartOpen)
        // Opened, the cart syncs with the server.
        assertTrue(api.paths.drop(sent).any { it.endsWith("/cart") })
        assertNotNull(activity.findViewById<View>(R.id.main_cart).findShownText(activity.getString(R.string.cart_empty_text)))

        activity.onBackPressed()
        idle()
        assertFalse(activity.isCartOpen)
        // The cart's back leaves the category beneath it.
        assertNotNull(content.findShownText("Jeans"))
    }

    companion object {
        /** A wall of one tile that links to the category "men". */
        const val WALL = """{"rows": [{"tiles": [{"type": "image", "id": "t1", "width": 12, "height": 4,
            "accessibility_text": "Men", "resource": {"type": "category", "id": "men"}}]}]}"""

        /** The category "men" and its subcategory "Jeans". */
        const val MEN = """{"id": "men", "name": "Men", "children": [{"id": "jeans", "name": "Jeans"}]}"""
    }
}
