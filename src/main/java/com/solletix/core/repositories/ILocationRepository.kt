package com.solletix.core.repositories

import android.location.Location
import com.solletix.core.models.storelocator.Store
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable

/**
 * The device's last known location, and the stores around it.
 */
interface ILocationRepository {
  /** Empty without the location permission or without any fix yet. */
  fun lastKnownLocation(): Optional<Location>

  /** Stores within maxDistance of the last known location; an empty list when it is unknown. */
  fun nearbyStores(maxDistance: Int, limit: Int): Observable<List<Store>>
}
