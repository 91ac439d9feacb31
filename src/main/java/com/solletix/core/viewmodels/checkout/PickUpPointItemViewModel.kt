package com.solletix.core.viewmodels.checkout

import com.solletix.core.SolletixApplication
import com.solletix.core.library.stores.CountriesApiController
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.checkout.PickUpPoint
import io.reactivex.rxjava3.core.Observable
import java.util.Locale
import javax.inject.Inject

/**
 * One pick-up point of the list: its name, its address (with the name of its country) and its
 * distance, in miles for the storefronts of countries that measure in miles, else in kilometres.
 */
class PickUpPointItemViewModel(val point: PickUpPoint, val isSelected: Boolean) {

    @Inject
    internal lateinit var countriesApiController: CountriesApiController

    @Inject
    internal lateinit var storefrontApiController: StorefrontApiController

    init {
        SolletixApplication.getComponent().inject(this)
    }

    val name: String
        get() = point.name

    /** Street and number, then postal code and city, then the country's name (its code if unknown). */
    fun address(): Observable<String> =
        countriesApiController.getCountries()
            .map { countries -> countries[point.countryCode]?.name ?: point.countryCode.orEmpty() }
            .onErrorReturnItem(point.countryCode.orEmpty())
            .take(1)
            .map { country ->
                listOf(
                    listOfNotNull(point.street, point.houseNumber).joinToString(" "),
                    listOfNotNull(point.postalCode, point.city).joinToString(" "),
                    country
                ).filter { it.isNotBlank() }.joinToString("\n")
            }

    /** The distance with one decimal and its unit; null when the point has none. */
    fun distance(): String? {
        val meters = point.distanceInMeters ?: return null
        val country = storefrontApiController.currentStorefront?.identifier?.substringAfter('-', "")?.uppercase(Locale.ROOT)
        return if (country in MILE_COUNTRIES) String.format(Locale.getDefault(), "%.1f mi", meters / METERS_PER_MILE)
        else String.format(Locale.getDefault(), "%.1f km", meters / 1000.0)
    }

    companion object {
        private const val METERS_PER_MILE = 1609.344
        private val MILE_COUNTRIES = setOf("US", "GB", "LR", "MM")
    }
}
