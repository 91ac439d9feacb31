package com.solletix.core.viewmodels

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.solletix.core.jsonmodels.Opening_hours_day
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.models.storelocator.Store
import com.solletix.core.repositories.StoreRepository
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * The store locator's detail page of one store ([Model.storeId]): name, address, contacts,
 * opening times and a map link, read through the store repository (a store the lists loaded).
 */
class StoreDetailViewModel(
    dependencies: Dependencies,
    model: Model,
    bindings: Bindings
) : BaseViewModel<StoreDetailViewModel.Dependencies, StoreDetailViewModel.Model, StoreDetailViewModel.Bindings>(
    dependencies, model, bindings
) {

    class Dependencies @Inject constructor(
        val context: Context,
        val storeRepository: StoreRepository,
        val storeConfiguration: StoreConfiguration,
        val imageService: ImageService,
        val resources: Resources,
        val storeTheme: StoreTheme,
        val themingEngine: ThemingEngine,
        val crashReporter: CrashReporter
    )

    data class Model(val storeId: String?)

    class Bindings

    /** One line of the opening times; [hours] is null on a closed day. */
    data class OpeningTime(val day: String?, val hours: String?)

    /** Empty while the store is unknown; failures are reported and give an empty result. */
    val store: Observable<Optional<Store>> = dependencies.storeRepository.getStore(model.storeId)
        .onErrorReturn {
            dependencies.crashReporter.reportNonFatal(it)
            Optional.empty()
        }
        .replay(1)
        .autoConnect()

    val name: Observable<String> = store.filter { it.isPresent }.map { it.get().name }

    val address: Observable<String> = store.filter { it.isPresent }.map { storeAddressLine(it.get().address) }

    val telephone: Observable<Optional<String>> = store.map { it.map { store -> store.contacts?.telephone } }

    val email: Observable<Optional<String>> = store.map { it.map { store -> store.contacts?.email } }

    val imageUrl: Observable<Optional<String>> = store.map { it.map { store -> store.imageUrl } }

    /** The week's regular hours, in the order given. */
    val regularOpeningTimes: Observable<List<OpeningTime>> =
        store.map { openingTimes((if (it.isPresent) it.get() else null)?.openingHours?.regular) }

    /** Days with other hours (holidays), in the order given. */
    val specialOpeningTimes: Observable<List<OpeningTime>> =
        store.map { openingTimes((if (it.isPresent) it.get() else null)?.openingHours?.special) }

    /** A geo: link to the store, for a maps app; empty without coordinates. */
    val directionsUri: Observable<Optional<Uri>> = store.map { optional ->
        val store = if (optional.isPresent) optional.get() else null
        val latitude = store?.coordinates?.latitude
        val longitude = store?.coordinates?.longitude
        if (latitude == null || longitude == null) {
            Optional.empty()
        } else {
            Optional.of(Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude(${Uri.encode(store.name)})"))
        }
    }

    private fun openingTimes(days: List<Opening_hours_day>?): List<OpeningTime> =
        days.orEmpty().map { day ->
            val hours = if (day.closed == true || day.open == null || day.close == null) null else "${day.open} - ${day.close}"
            OpeningTime(day.day ?: day.date, hours)
        }

    companion object {
        const val KEY_STORE_ID = "keyStoreId"

        @JvmStatic
        fun bundle(storeId: String?): Bundle = Bundle().apply {
            putString(KEY_STORE_ID, storeId)
        }

        @JvmStatic
        fun model(arguments: Bundle?): Model = Model(arguments?.getString(KEY_STORE_ID))
    }
}
