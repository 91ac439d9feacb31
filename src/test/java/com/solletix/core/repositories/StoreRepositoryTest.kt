package com.solletix.core.repositories

import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.models.storelocator.Store
import com.solletix.core.viewmodels.navigation.StoreListViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreRepositoryTest {

    @Test
    fun storesComeFromTheCacheThenTheApiAndErrorsAreEmpty() {
        val api = TestApi("", code = 500, byPath = mapOf("/v4/stores" to (200 to JsonSamples.text("stores.json"))))
        val reported = mutableListOf<Throwable>()
        val repository = StoreRepository(DataCore(), api.apiService, { reported += it }, Schedulers.trampoline())

        // A store not yet fetched is not known, and the API is not asked for it
        assertEquals(emptyList<Any>(), repository.getStore("s1").toList().blockingGet())

        val all = repository.getStores(null, null).blockingFirst()
        assertEquals(listOf("Amsterdam", "Utrecht"), all.map { it.name })
        // Asked again, the list and each store come from the cache
        assertEquals(all, repository.getStores(null, null).blockingFirst())
        assertEquals("Utrecht", repository.getStoreById("s2").blockingFirst().get().name)
        assertEquals(1, api.paths.count { it == "/v4/stores" })

        // Nearby stores go by the place; a failed request is reported and gives no stores
        val nearby = repository.getStores("ignored", StoreListViewModel.NearbyStoreParams("4.9", "52.3", 10, 5)).blockingFirst()
        assertEquals(listOf(Store.Id("s1"), Store.Id("s2")), nearby.map { it.id })
        assertEquals(2, api.paths.count { it == "/v4/stores" })
        assertEquals(emptyList<Any>(), repository.getAvailableStoreTags(null).blockingFirst())
        assertEquals(1, reported.size)
        assertFalse(api.paths.contains("/v4/stores/s1"))
    }
}
