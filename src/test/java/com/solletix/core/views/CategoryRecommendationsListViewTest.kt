/*
 * Checks the fixed layout CategoryRecommendationsListView builds. The recommended product list
 * comes first, sized by heightOfProductList, then a DividerView, then the more-products title
 * text.
 */
package com.solletix.core.views

import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.ui.DividerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CategoryRecommendationsListViewTest {
    @Test
    fun theBlockStacksTheListADividerAndTheMoreProductsTitle() {
        val app = RuntimeEnvironment.getApplication()
        val view = CategoryRecommendationsListView(app)
        assertSame(view.recommendedListView, view.getChildAt(0))
        // The expected height comes from the same static helper the view exposes, so the test does
        // not hard-code a pixel height.
        assertEquals(CategoryRecommendationsListView.heightOfProductList(app), view.recommendedListView.layoutParams.height)
        assertTrue(view.getChildAt(1) is DividerView)
        assertEquals(app.getString(R.string.category_view_more_products_title), (view.getChildAt(2) as TextView).text.toString())
    }
}
