/*
 * lastKnownLocation checks the location permission, then picks the most recent cached fix among
 * enabled providers. nearbyStores builds on it and passes the search to the injected store
 * repository. No state is kept between calls, so each call reads the location anew.
 */
package com.solletix.core.repositories

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.solletix.core.library.util.UserPermissions
import com.solletix.core.models.storelocator.Store
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.navigation.StoreListViewModel
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * Reads the newest fix any location provider holds (no updates are requested) and asks the store
 * repository for the stores near it.
 */
class LocationRepository @Inject constructor(
  private val context: Context,
  private val storeRepository: IStoreRepository
) : ILocationRepository {

  /**
   * The permission check that follows runs before any getLastKnownLocation call.
   */
  @Suppress("MissingPermission")
  override fun lastKnownLocation(): Optional<Location> {
    if (!UserPermissions.isLocationPermissionGranted(context)) {
      return Optional.empty()
    }
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
      ?: return Optional.empty()
    // Only enabled providers are read, and a provider without a fix yields null and is dropped.
    // The fix with the largest time wins; with no such fix the result is empty.
    val newest = locationManager.getProviders(true)
      .mapNotNull { locationManager.getLastKnownLocation(it) }
      .maxByOrNull { it.time }
    return Optional.ofNullable(newest)
  }

  override fun nearbyStores(maxDistance: Int, limit: Int): Observable<List<Store>> {
    val location = lastKnownLocation()
    // Without a location the store repository is never called, and a single empty list is emitted.
    if (!location.isPresent) {
      return Observable.just(emptyList())
    }
    val here = location.get()
    // Coordinates go as strings, longitude before latitude, followed by maxDistance and limit.
    return storeRepository.getStores(
      null,
      StoreListViewModel.NearbyStoreParams(here.longitude.toString(), here.latitude.toString(), maxDistance, limit)
    )
  }
}
