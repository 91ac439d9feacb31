/*
 * Loads stores from a sample response into a repository and checks the fields of the store detail
 * view model for two stores. The test API answers 500 on every path except the stores path. Stores
 * are fetched once before any view model is built, and each view model is then created from a
 * bundle holding only a store id. Errors from the repository, the image service and the view model
 * all go into one list.
 */
package com.solletix.core.viewmodels

import com.bumptech.glide.Glide
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.repositories.StoreRepository
import com.solletix.core.repositories.TestApi
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoreDetailViewModelTest {

    @Test
    fun aLoadedStoreShowsItsDetailsAndOpeningTimes() {
        val app = RuntimeEnvironment.getApplication()
        // The default answer is 500 with an empty body; only /v4/stores gets 200 with the
        // stores.json sample.
        val api = TestApi("", code = 500, byPath = mapOf("/v4/stores" to (200 to JsonSamples.text("stores.json"))))
        val reported = mutableListOf<Throwable>()
        val repository = StoreRepository(DataCore(), api.apiService, { reported += it }, Schedulers.trampoline())
        val resources = TestResources(app)
        val dependencies = StoreDetailViewModel.Dependencies(app, repository, api.configuration,
            ImageService(Glide.get(app), resources, api.configuration) { reported += it }, resources,
            DenhamStoreTheme(app.resources.displayMetrics, app), ThemingEngine()) { reported += it }
        // Builds a view model from a bundle holding just the store id, passed through model(),
        // with default bindings.
        fun viewModel(id: String) = StoreDetailViewModel(dependencies,
            StoreDetailViewModel.model(StoreDetailViewModel.bundle(id)), StoreDetailViewModel.Bindings())

        // Fetches the stores first; the view models built after this are checked against that
        // sample data.
        repository.getStores(null, null).blockingFirst()
        val utrecht = viewModel("s2")
        assertEquals("Utrecht", utrecht.name.blockingFirst())
        assertEquals("Oudegracht, Utrecht", utrecht.address.blockingFirst())
        assertFalse(utrecht.telephone.blockingFirst().isPresent)
        // A closed day has no hours
        assertEquals(listOf(StoreDetailViewModel.OpeningTime("monday", "10:00 - 18:00"), StoreDetailViewModel.OpeningTime("sunday", null)),
            utrecht.regularOpeningTimes.blockingFirst())
        // The directions URI is a geo URI that repeats the coordinates in its query and uses the
        // store name as the label.
        assertEquals("geo:52.09,5.12?q=52.09,5.12(Utrecht)", utrecht.directionsUri.blockingFirst().get().toString())

        // Store s1 has a phone number but no directions URI, the reverse of Utrecht's telephone
        // case.
        assertEquals("+31 20", viewModel("s1").telephone.blockingFirst().get())
        assertFalse(viewModel("s1").directionsUri.blockingFirst().isPresent)
    }
}
