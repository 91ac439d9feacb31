package com.solletix.core.activities

import android.view.View
import com.solletix.core.R
import com.solletix.core.util.LocalApi
import com.solletix.core.util.LocalApi.Companion.findShownText
import com.solletix.core.util.LocalApi.Companion.idle
import com.solletix.core.util.LocalApi.Companion.tap
import org.junit.Assert.assertNotNull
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

        content.tap("Men")
        assertNotNull(content.findShownText("Jeans"))
        assertNull(content.findShownText("Men"))

        activity.onBackPressed()
        idle()
        assertNotNull(content.findShownText("Men"))
        assertNull(content.findShownText("Jeans"))
    }

    companion object {
        /** A wall of one tile that links to the category "men". */
        const val WALL = """{"rows": [{"tiles": [{"type": "image", "id": "t1", "width": 12, "height": 4,
            "accessibility_text": "Men", "resource": {"type": "category", "id": "men"}}]}]}"""

        /** The category "men" and its subcategory "Jeans". */
        const val MEN = """{"id": "men", "name": "Men", "children": [{"id": "jeans", "name": "Jeans"}]}"""
    }
}
