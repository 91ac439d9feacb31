package com.solletix.core.repositories

import com.solletix.core.models.storelocator.Store
import com.solletix.core.models.storelocator.StoreTag
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.navigation.StoreListViewModel

import io.reactivex.rxjava3.core.Observable

/**
 * Store-locator data: single stores, store lists (all, by query or nearby) and store tags.
 */
interface IStoreRepository {
  fun getStoreById(id: String): Observable<Optional<Store>>

  fun getStores(
    query: String?,
    nearbyStoreParams: StoreListViewModel.NearbyStoreParams?
  ): Observable<List<Store>>

  fun getStore(id: String?): Observable<Optional<Store>>

  fun getAvailableStoreTags(query: String?): Observable<List<StoreTag>>
}
