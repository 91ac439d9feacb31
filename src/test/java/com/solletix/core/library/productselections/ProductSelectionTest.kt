/*
 * Tests ProductSelection types: the query parameters buildApiUrl adds, Parcel round trips, and
 * building RecommendedProductDetails from recommendation JSON models. A private subclass checks
 * that the base class reads its own parcel fields back in the order it writes them.
 */
package com.solletix.core.library.productselections

import android.net.Uri
import android.os.Parcel
import com.solletix.core.models.catalog.products.filters.FilterList
import com.solletix.core.jsonmodels.Recommendations
import com.solletix.core.library.api.Endpoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductSelectionTest {

    /**
     * Starts from a fixed base URI, lets the selection add its path and parameters through
     * Endpoints, and returns the result; only query parameters are checked.
     */
    private fun url(selection: ProductSelection): Uri {
        val builder = Uri.parse("https://api.example/v4/").buildUpon()
        selection.buildApiUrl(Endpoints(), builder)
        return builder.build()
    }

    @Test
    fun searchInCategoryAsksForQueryAndCategory() {
        // ("jeans", "slim", null, "price-low-to-high") is expected to give cat=jeans, q=slim and
        // sort=price-low-to-high.
        val uri = url(CategoryProductSelection("jeans", "slim", null, "price-low-to-high"))
        assertEquals("slim", uri.getQueryParameter("q"))
        assertEquals("jeans", uri.getQueryParameter("cat"))
        assertEquals("price-low-to-high", uri.getQueryParameter("sort"))

        // A root selection sends no cat parameter, and its nonRootCategoryId is null.
        val root = url(CategoryProductSelection.rootCategorySelection("slim"))
        assertNull(root.getQueryParameter("cat"))
        assertNull(CategoryProductSelection.rootCategorySelection(null).nonRootCategoryId)
    }

    @Test
    fun selectionsSurviveParcelling() {
        val selection = CategoryProductSelection("jeans", "slim", null, "")
        val parcel = Parcel.obtain()
        parcel.writeParcelable(selection, 0)
        // Rewinds the parcel; reading starts from the current position, which after writing is the
        // end.
        parcel.setDataPosition(0)
        // The class loader passed in must be able to load CategoryProductSelection; the read copy
        // must then be equal to the original under the selection's equals.
        assertEquals(selection, parcel.readParcelable<CategoryProductSelection>(javaClass.classLoader))

        val recommendations = Recommendations().apply { recommender_id = "r1"; title = "For you" }
        val details = RecommendedProductDetails.instance(recommendations, "v1", null)!!
        assertEquals(RecommendedProductSelection("r1", "v1", null), details.selection)
        // An empty visitor id gives no details at all.
        assertNull(RecommendedProductDetails.instance(recommendations, "", null))
        assertEquals("v1", url(details.selection).getQueryParameter(RecommendedProductSelection.KEY_VISITOR_ID))
    }

    /** A selection that keeps the base class's own parcel format. */
    private class PlainSelection : ProductSelection {
        constructor(query: String?, sortingOption: String?) : super(query, null, sortingOption)
        constructor(parcel: Parcel) : super(parcel)
        override fun withSortingAndFilters(filters: FilterList, sortingOption: String?) = this
    }

    @Test
    fun baseParcelIsReadInTheOrderItIsWritten() {
        val parcel = Parcel.obtain()
        // writeToParcel, unlike writeParcelable, writes no class name first, so the Parcel
        // constructor can read from position 0.
        PlainSelection("slim", "price-low-to-high").writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = PlainSelection(parcel)
        assertEquals("slim", read.query)
        assertEquals("price-low-to-high", read.sortingOption)
    }
}
