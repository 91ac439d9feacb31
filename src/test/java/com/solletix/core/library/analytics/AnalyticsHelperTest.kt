/*
 * Checks how createProductItemListBundle turns order lines into item bundles in the same order,
 * for one fully filled line and one with every field null.
 */
package com.solletix.core.library.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.solletix.core.models.checkout.OrderList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsHelperTest {
    @Test
    fun orderLinesBecomeItemBundlesInOrder() {
        // The second line has all four fields null, to show how each kind of missing value comes
        // through.
        val bundles = AnalyticsHelper.createProductItemListBundle(listOf(
            OrderList.OrderListItemSerializable("S1", "Shirt", 19.5, 2),
            OrderList.OrderListItemSerializable(null, null, null, null)
        )).map { it as Bundle }

        assertEquals("S1", bundles[0].getString(FirebaseAnalytics.Param.ITEM_ID))
        assertEquals(2L, bundles[0].getLong(FirebaseAnalytics.Param.QUANTITY))
        assertEquals(19.5, bundles[0].getDouble(FirebaseAnalytics.Param.PRICE), 0.0)
        // A null name is written as the text null, while a null price leaves the price key out
        // altogether; the quantity 2 is stored as a long.
        assertEquals("null", bundles[1].getString(FirebaseAnalytics.Param.ITEM_NAME))
        assertFalse(bundles[1].containsKey(FirebaseAnalytics.Param.PRICE))
    }
}
