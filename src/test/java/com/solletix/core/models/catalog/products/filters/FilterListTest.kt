/*
 * Checks how FilterList turns JSON filter models into API query parameters and analytics text, how
 * two lists are merged or matched against a template, and what survives a Parcel round trip. A
 * list is built either from the JSON sample file with a page identifier, or from inline filters
 * with no identifier. API parameters are compared as ordered key and value pairs.
 */
package com.solletix.core.models.catalog.products.filters

import android.os.Parcel
import com.solletix.core.jsonmodels.Filter__1
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.productselections.ProductSelectionPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.solletix.core.jsonmodels.Filter as JsonFilter

@RunWith(RobolectricTestRunner::class)
class FilterListTest {

    private val page = ProductSelectionPage.Identifier("men")

    /**
     * Turns each API parameter into a key to value pair, so a whole list can be compared in order
     * with one assertEquals.
     */
    private fun params(list: FilterList) = list.getApiParameters().map { it.key to it.value }

    @Test
    fun jsonFiltersBecomeApiParameters() {
        val list = FilterList.createFromJsonFilterList(JsonSamples.readList("filters.json", JsonFilter::class.java), page)

        // The range without values or bounds is dropped; min/max are cut to whole numbers
        assertEquals(listOf("color", "size", "price"), list.filters.map { it.id })
        // The size filter stays in the list but adds no parameter. Chosen values are joined with a
        // bar, and the price range gives its min and max as "10|50".
        assertEquals(listOf("color:eq" to "red|blue", "price:range" to "10|50"), params(list))
        // Analytics text joins the same color values with a comma and a space instead of the bar.
        assertEquals("red, blue", list.filterForCode("color")!!.analyticsValue)
        assertEquals(FilterList.Identifier(page), list.identifier)
    }

    @Test
    fun mergeAndMatchKeepTheTemplatesIds() {
        val template = FilterList.createFromJsonFilterListFrom_4_1_Model(listOf(jsonFilter("color", "eq", "red"), jsonFilter("fit", "in", "slim")), null)
        val chosen = FilterList.createFromJsonFilterListFrom_4_1_Model(listOf(jsonFilter("color", "eq", "blue"), jsonFilter("brand", "eq", "x")), null)

        assertNull(template.identifier)
        // Worked merge: color takes the chosen list's blue over the template's red, fit keeps the
        // template's slim, and brand, found only in the chosen list, is added last. Fit was given
        // type "in", yet its key is expected as "fit:eq".
        assertEquals(listOf("color:eq" to "blue", "fit:eq" to "slim", "brand:eq" to "x"), params(template.mergeWith(chosen)))
        val matched = chosen.matchFiltersOf(template)
        // Matching keeps the template's ids in the template's order, so brand is dropped and fit
        // stays, but only color carries a value.
        assertEquals(listOf("color", "fit"), matched.filters.map { it.id })
        assertEquals(listOf("color:eq" to "blue"), params(matched))
        // hasOptions returns a nullable Boolean, so the double bang also asserts that it is not
        // null.
        assertTrue(matched.hasOptions()!!)
    }

    @Test
    fun parcelKeepsFiltersButNotTheIdentifier() {
        val list = FilterList.createFromJsonFilterList(JsonSamples.readList("filters.json", JsonFilter::class.java), page)
        val parcel = Parcel.obtain()
        list.writeToParcel(parcel, 0)
        // Rewinds the parcel so reading starts where writing began; without this the creator would
        // read past the end of the written data.
        parcel.setDataPosition(0)
        val read = FilterList.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(list.filters, read.filters)
        // The identifier is not part of the parcelled state, so the copy read back has none.
        assertNull(read.identifier)
    }

    /**
     * Builds one inline filter as JSON, with its name equal to its id and each value quoted and
     * joined by a comma and a space. It is parsed with the shared Gson into the type that
     * createFromJsonFilterListFrom_4_1_Model takes.
     */
    private fun jsonFilter(id: String, type: String, vararg values: String) =
        JsonSamples.gson().fromJson("""{"id": "$id", "name": "$id", "type": "$type", "values": [${values.joinToString { "\"$it\"" }}]}""", Filter__1::class.java)
}
