/*
 * Checks that only messages for the cart placement that are live at the supplied clock come back,
 * newest publish time first. "Home" fails the placement, and "Ended" has passed its unpublish
 * time.
 */
package com.solletix.core.library.datasources

import com.solletix.core.models.cart.InAppMessage
import com.solletix.core.repositories.TestApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InAppMessagesDatasourceTest {

    @Test
    fun currentMessagesOfThePlacementNewestFirst() {
        val api = TestApi("""{"messages": [
            {"id": "old", "title": "Old", "body": "b", "placements": ["cart"], "visual": {"url": "https://img.example/1.jpg"}, "publish_at": 1000, "unpublish_at": 5000},
            {"id": "new", "title": "New", "body": "b", "placements": ["cart", "home"], "visual": {}, "publish_at": 2000, "unpublish_at": 9000},
            {"id": "ended", "title": "Ended", "body": "b", "placements": ["cart"], "visual": {}, "publish_at": 500, "unpublish_at": 1500},
            {"id": "home", "title": "Home", "body": "b", "placements": ["home"], "visual": {}, "publish_at": 1000, "unpublish_at": 9000}]}""")
        // For the asserted result, the clock value 3_000_000 must compare as 3000 against the JSON
        // times: Old (1000–5000) and New (2000–9000) are live, and Ended (500–1500) is not.
        val datasource = InAppMessagesDatasource.create(api.accountManager, api.apiService.session) { 3_000_000L }

        val messages = datasource.getInAppMessages(InAppMessage.CART).blockingFirst()

        // New (published 2000) comes before Old (1000), so ordering is by publish time,
        // descending.
        assertEquals(listOf("New", "Old"), messages.map { it.title })
    }
}
