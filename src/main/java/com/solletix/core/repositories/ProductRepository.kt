package com.solletix.core.repositories

import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.PerformanceTracker
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.reactive.helpers.RequestOnSubscribe
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.FixedProduct
import com.solletix.core.models.catalog.products.OutlinedProduct
import com.solletix.core.models.catalog.products.availability.AvailabilitySet
import com.solletix.core.models.catalog.products.availability.DefaultAvailabilitySet
import com.solletix.core.models.catalog.products.availability.ProductAvailabilitySet
import com.solletix.core.util.CrashReporter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Products by id: the DataCore cache first, then the current storefront's API. Parsing runs on the
 * computation scheduler and results arrive on the main thread.
 */
@Singleton
class ProductRepository @Inject constructor(
    private val apiService: ApiService,
    private val dataCore: DataCore,
    private val productParser: ProductParser,
    @param:Named("computation") private val computationScheduler: Scheduler,
    @param:Named("mainThread") private val mainThreadScheduler: Scheduler,
    private val performanceTracker: PerformanceTracker,
    private val crashReporter: CrashReporter,
    private val accountManager: AccountManager
) {

    /**
     * The outlined product a list has already loaded, or null; never calls the API.
     */
    fun getCachedOutlinedProduct(identifier: OutlinedProduct.Identifier): OutlinedProduct? =
        dataCore.getEntity(identifier)

    /**
     * The cached detailed product, else the one the API returns. A product the API does not know
     * (HTTP 404) becomes the not-found placeholder, which is not presentable.
     */
    fun getDetailedProduct(identifier: DetailedProduct.Identifier): Observable<DetailedProduct> {
        val cached: DetailedProduct? = dataCore.getEntity(identifier)
        if (cached != null) {
            return Observable.just(cached)
        }
        return apiService.storefront
            .getProduct(identifier.productId)
            .observeOn(computationScheduler)
            .map { productParser.parse(dataCore, it) }
            .onErrorResumeNext { error ->
                if (RequestOnSubscribe.HttpErrorThrowable.responseCode(error) == 404)
                    Observable.just(FixedProduct.createNotFoundDummy(identifier.productId))
                else
                    Observable.error(error)
            }
            .observeOn(mainThreadScheduler)
    }

    /**
     * Which of the product's variants can be bought now. On any error each product keeps its own
     * availability.
     */
    fun getAvailabilitySet(productId: String): Observable<AvailabilitySet> {
        return apiService.storefront
            .getProductAvailability(productId)
            .map<AvailabilitySet> { list ->
                ProductAvailabilitySet(list.filter { it.id != null }.associate { it.id!! to (it.available ?: false) })
            }
            .onErrorReturn {
                crashReporter.reportNonFatal(it)
                DefaultAvailabilitySet
            }
            .observeOn(mainThreadScheduler)
    }
}
