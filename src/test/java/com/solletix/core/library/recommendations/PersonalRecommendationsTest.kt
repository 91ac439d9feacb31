package com.solletix.core.library.recommendations

import com.solletix.core.jsonmodels.Recommendations
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonalRecommendationsTest {
    @Test
    fun theComponentHandsInTheStoresFlagAndTheVisitorsLatestId() {
        val recommendations = PersonalRecommendations(Recommendations())
        // The store's build shows no category recommendations
        assertFalse(recommendations.showCategoryRecommendations)
        // Every instance reads the app's one visitor manager; no visitor id before a session
        assertSame(recommendations.visitorManager, PersonalRecommendations(Recommendations()).visitorManager)
        assertNull(recommendations.visitorId)
    }
}
