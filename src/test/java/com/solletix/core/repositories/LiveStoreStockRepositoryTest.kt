/*
 * Checks that store availability for a product is read from its store-availability path and
 * narrowed by the kind of request: by country, by search text, or by distance from a location.
 */
package com.solletix.core.repositories

import android.location.Location
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.repositories.StoreStockRepository.StoreAvailabilityRequestParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveStoreStockRepositoryTest {

    @Test
    fun storesAreNarrowedToTheRequest() {
        // Only the p1 availability path answers. Other paths give 500.
        val api = TestApi("", code = 500, byPath = mapOf(
            "/v4/products/p1/store-availability" to (200 to JsonSamples.text("store_stock.json"))))
        val repository = LiveStoreStockRepository(DataCore(), api.apiService)
        // Store names are streams, so each one is read with blockingFirst.
        fun names(params: StoreAvailabilityRequestParams) =
            repository.getStoresForProductAvailability(params).blockingFirst().map { it.storeName.blockingFirst() }

        // When all stores in nl are asked for, Berlin is left out.
        assertEquals(listOf("Amsterdam", "Outlet"), names(StoreAvailabilityRequestParams.All("p1", "nl")))
        // The search text keeps only the outlet.
        assertEquals(listOf("Outlet"), names(StoreAvailabilityRequestParams.Search("p1", "utrecht")))

        // Near Utrecht: Amsterdam is within 100 km and has its distance; Berlin is too far, the
        // outlet has no coordinates
        val utrecht = Location("test").apply { latitude = 52.09; longitude = 5.12 }
        val nearby = repository.getStoresForProductAvailability(StoreAvailabilityRequestParams.Nearby("p1", utrecht)).blockingFirst()
        assertEquals(listOf("Amsterdam"), nearby.map { it.storeName.blockingFirst() })
        // The nearby store is expected to show its details.
        assertEquals(true, nearby[0].storeDetailsVisibility())
    }
}
