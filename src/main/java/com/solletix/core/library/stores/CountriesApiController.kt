package com.solletix.core.library.stores

import com.solletix.core.library.api.ApiService
import com.solletix.core.library.api.StorefrontScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Loads the countries of the current storefront (`storefronts/{identifier}/countries`) for the
 * address and account forms. The answer is kept per storefront, so each storefront's list is asked
 * for once while the app runs; a failed load is not kept and is asked for again next time.
 */
@Singleton
class CountriesApiController @Inject constructor(
    private val apiService: ApiService,
    private val storefrontApiController: StorefrontApiController,
    @Named("mainThread") private val scheduler: Scheduler
) {
    private val cache = HashMap<String, Countries>()

    /**
     * The countries of the current storefront, delivered on the main thread. Without a current
     * storefront it fails with [StorefrontScope.NoStorefrontException].
     */
    fun getCountries(): Observable<Countries> = Observable.defer {
        val storefront = storefrontApiController.currentStorefront
            ?: return@defer Observable.error<Countries>(StorefrontScope.NoStorefrontException())
        val identifier = storefront.identifier
        synchronized(cache) { cache[identifier] }?.let { return@defer Observable.just(it) }
        apiService.storefront.getCountries(identifier)
            .map { Countries(it) }
            .doOnNext { synchronized(cache) { cache[identifier] = it } }
    }.observeOn(scheduler)
}
