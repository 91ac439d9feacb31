/*
 * Defines the request for product availability by store, built as one of three fixed shapes
 * because the base constructor is private.
 */
package com.solletix.core.repositories

import android.location.Location

import com.solletix.core.viewmodels.StoreAvailabilityItemViewModel

import io.reactivex.rxjava3.core.Observable

interface StoreStockRepository {
  fun getStoresForProductAvailability(storeAvailabilityRequestParams: StoreAvailabilityRequestParams): Observable<List<StoreAvailabilityItemViewModel>>

  abstract class StoreAvailabilityRequestParams private constructor(
    val productId: String,
    val address: String?,
    val location: Location?,
    val maxDistance: Int?
  ) {
    // The country code travels in address with maxDistance 3000; Nearby sets only location with
    // 100, and Search puts the query in address with no distance limit.
    class All(productId: String, countryCode: String) :
      StoreAvailabilityRequestParams(productId, countryCode, null, 3000)

    class Nearby(productId: String, location: Location) :
      StoreAvailabilityRequestParams(productId, null, location, 100)

    class Search(productId: String, query: String) :
      StoreAvailabilityRequestParams(productId, query, null, null)
  }
}
