/*
 * Serves stores and store tags as Observables. Each public method wraps a private unsafe variant
 * and turns any error into a non-fatal report plus an empty result, so subscribers never receive
 * onError from them. Lists are resolved in two steps. First an identifier entity is looked up,
 * keyed by the query, the coordinates or a default constant. Then each listed entry is looked up
 * again and dropped if absent. When the first lookup finds nothing, the API session is called and
 * the response is parsed on the injected scheduler.
 */
package com.solletix.core.repositories

import com.solletix.core.library.api.ApiService
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.StoreParser
import com.solletix.core.models.storelocator.Store
import com.solletix.core.models.storelocator.StoreTag
import com.solletix.core.models.storelocator.StoreTags
import com.solletix.core.models.storelocator.Stores
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.navigation.StoreListViewModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

import javax.inject.Inject
import javax.inject.Named

class StoreRepository @Inject constructor(
  private val dataCore: DataCore,
  private val apiService: ApiService,
  private val crashReporter: CrashReporter,
  @param:Named("mainThread") private val scheduler: Scheduler
) :
  IStoreRepository {

  /**
   * One parser instance is shared by every fetch; it receives dataCore together with the key the
   * matching lookup used.
   */
  private val parser = StoreParser()

  override fun getStoreById(id: String): Observable<Optional<Store>> {
    return getStore(id)
  }

  override fun getStores(
    query: String?,
    nearbyStoreParams: StoreListViewModel.NearbyStoreParams?
  ): Observable<List<Store>> {
    return unsafeStores(query, nearbyStoreParams)
      .onErrorReturn {
        crashReporter.reportNonFatal(it)
        emptyList()
      }
  }

  override fun getStore(id: String?): Observable<Optional<Store>> {
    return unsafeStore(id)
      .onErrorReturn {
        crashReporter.reportNonFatal(it)
        Optional.empty()
      }
  }

  override fun getAvailableStoreTags(query: String?): Observable<List<StoreTag>> {
    return unsafeStoreTags(query)
      .onErrorReturn {
        crashReporter.reportNonFatal(it)
        emptyList()
      }
  }

  /**
   * A missing entity yields Observable.empty(), which completes with no item; Optional.empty() is
   * emitted only after an error. A null id is passed to getEntity as null.
   */
  private fun unsafeStore(id: String?): Observable<Optional<Store>> {
    return dataCore.getEntity(
      id?.let { Store.Id(it) }
    )?.let {
      Observable.just(Optional.of(it))
    }
      ?: Observable.empty()
  }

  private fun unsafeStores(
    query: String?,
    params: StoreListViewModel.NearbyStoreParams?
  ): Observable<List<Store>> {
    // Non-null params take precedence and the query is ignored. A cached identifier list, even an
    // empty one, is emitted without an API call; the API is used only when getEntity returns null.
    return params?.let {
      // Nearby results are cached under a key derived from the coordinates
      val key = (params.lat + params.long).hashCode()
      val stores = dataCore.getEntity(
        Stores.Identifier(key.toString())
      )
      stores?.mapNotNull { store ->
        dataCore.getEntity(store)
      }?.let {
        Observable.just(it)
      }
        ?: apiService
          .session
          .getStores(null, it)
          .observeOn(scheduler)
          .map { parser.parseUniqueStores(dataCore, key.toString(), it) }
    }
      ?: run {
        // A null query reads and parses under ALL_STORES_IDENTIFIER, so the lookup key and the
        // parse key stay the same.
        dataCore.getEntity(
          query?.let { Stores.Identifier(it) } ?: allStoresDefaultIdentifier()
        )?.mapNotNull { dataCore.getEntity(it) }
          ?.let {
            Observable.just(it)
          }
          ?: apiService
            .session
            .getStores(query, null)
            .observeOn(scheduler)
            .map { parser.parseUniqueStores(dataCore, query ?: ALL_STORES_IDENTIFIER, it) }
      }
  }

  private fun unsafeStoreTags(query: String?): Observable<List<StoreTag>> {
    return dataCore.getEntity(
      query?.let { StoreTags.Identifier(it) } ?: allStoreTagsDefaultIdentifier()
    )?.mapNotNull { dataCore.getEntity(it) }
      ?.let {
        Observable.just(it)
      }
      ?: apiService
        .session
        .getAvailableStoreTags(query)
        .observeOn(scheduler)
        .map { parser.parseUniqueAvailableStoreTags(dataCore, query ?: ALL_STORE_TAGS_IDENTIFIER, it) }
  }

  private fun allStoresDefaultIdentifier() = Stores.Identifier(ALL_STORES_IDENTIFIER)

  private fun allStoreTagsDefaultIdentifier() = StoreTags.Identifier(ALL_STORE_TAGS_IDENTIFIER)

  companion object {

    private const val ALL_STORES_IDENTIFIER = "__all_stores"
    private const val ALL_STORE_TAGS_IDENTIFIER = "__all_store_tags"
  }
}
