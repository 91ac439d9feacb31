/*
 * A request flows through getStoresForProductAvailability. The storefront call fetches the
 * product's availability, the parser turns the response into StoreAvailability entries under a
 * per-product key, and the request type picks the narrowing step. Nearby requests go to nearby,
 * which measures and sorts. Search requests run matches on each entry, and every other request
 * filters by country code. Each branch ends in StoreAvailabilityItemViewModel items, and only the
 * nearby path attaches a distance label.
 */
package com.solletix.core.repositories

import android.location.Location
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.StoreParser
import com.solletix.core.models.storelocator.StoreAvailability
import com.solletix.core.viewmodels.StoreAvailabilityItemViewModel
import io.reactivex.rxjava3.core.Observable
import java.util.Locale
import javax.inject.Inject

/**
 * The product's stock per store, from the API's store-availability list (parsed into DataCore),
 * narrowed to the request: All keeps the stores of the given country, Search the stores whose
 * name or address holds the query, Nearby the stores within maxDistance km of the location,
 * nearest first and with their distance.
 */
class LiveStoreStockRepository @Inject constructor(
  private val dataCore: DataCore,
  private val apiService: ApiService
) : StoreStockRepository {

  /**
   * One parser per repository, created here rather than injected.
   */
  private val parser = StoreParser()

  override fun getStoresForProductAvailability(
    storeAvailabilityRequestParams: StoreStockRepository.StoreAvailabilityRequestParams
  ): Observable<List<StoreAvailabilityItemViewModel>> {
    // Kept as a local so the when can smart-cast it to Nearby or Search. A Search with a null
    // address becomes an empty query, which contains() matches for any store that has a name or
    // address field. In the default branch a null or empty address keeps every store; otherwise
    // the address is compared to country_id ignoring case, so "de" keeps stores marked "DE".
    val params = storeAvailabilityRequestParams
    // The parse key is "store-availability:" plus the product id. A Nearby request with a null
    // location throws at its !! inside map, which ends the stream with an error.
    return apiService.storefront.getStoreAvailability(params.productId)
      .map { parser.parseStoreAvailabilityList(dataCore, "store-availability:" + params.productId, it) }
      .map { availabilities ->
        when (params) {
          is StoreStockRepository.StoreAvailabilityRequestParams.Nearby -> nearby(availabilities, params.location!!, params.maxDistance)
          is StoreStockRepository.StoreAvailabilityRequestParams.Search -> availabilities
            .filter { matches(it, params.address.orEmpty()) }
            .map { StoreAvailabilityItemViewModel(it) }
          else -> availabilities
            .filter { params.address.isNullOrEmpty() || params.address.equals(it.store.address.country_id, ignoreCase = true) }
            .map { StoreAvailabilityItemViewModel(it) }
        }
      }
  }

  private fun nearby(availabilities: List<StoreAvailability>, here: Location, maxDistance: Int?): List<StoreAvailabilityItemViewModel> {
    return availabilities
      .mapNotNull { availability ->
        val latitude = availability.store.coordinates?.latitude
        val longitude = availability.store.coordinates?.longitude
        // Stores without both coordinates cannot be measured, so they drop out of the nearby list.
        if (latitude == null || longitude == null) {
          null
        } else {
          val meters = FloatArray(1)
          // distanceBetween writes meters into the first slot, and dividing by 1000 gives km. With
          // maxDistance 5, a store 5.0 km away is kept because the test is <=, and a null
          // maxDistance keeps all.
          Location.distanceBetween(here.latitude, here.longitude, latitude, longitude, meters)
          // The label uses the default locale with one decimal: 1234 m becomes 1.234 km, shown as
          // "1.2 km".
          availability to meters[0] / 1000f
        }
      }
      .filter { (_, km) -> maxDistance == null || km <= maxDistance }
      .sortedBy { (_, km) -> km }
      .map { (availability, km) -> StoreAvailabilityItemViewModel(availability, String.format(Locale.getDefault(), "%.1f km", km)) }
  }

  private fun matches(availability: StoreAvailability, query: String): Boolean {
    val address = availability.store.address
    // The query is trimmed and compared ignoring case against name, street, postal code and city,
    // so " main " finds "Main Street"; the country is not searched.
    return listOfNotNull(availability.store.name, address.street, address.postal_code, address.city)
      .any { it.contains(query.trim(), ignoreCase = true) }
  }
}
