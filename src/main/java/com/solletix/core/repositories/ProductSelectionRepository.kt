package com.solletix.core.repositories

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.solletix.core.jsonmodels.Filter
import com.solletix.core.jsonmodels.Outlined_product
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.PerformanceTracker
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.productselections.ProductSelection
import com.solletix.core.library.productselections.ProductSelectionPage
import com.solletix.core.models.catalog.products.filters.FilterList
import com.solletix.core.models.catalog.products.OutlinedProduct
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Loads the products a [ProductSelection] chooses, a page at a time. The storefront's product
 * list answers `{"total": n, "products": [...]}`; each product goes through the [ProductParser]
 * into the [DataCore]. A load is timed by a performance trace and delivered on the main thread.
 * Pages are reloaded when the effective account changes, as prices and availability depend on it.
 */
@Singleton
class ProductSelectionRepository @Inject constructor(
    private val apiService: ApiService,
    private val dataCore: DataCore,
    private val productParser: ProductParser,
    @Named("mainThread") private val mainThread: Scheduler,
    private val performanceTracker: PerformanceTracker,
    private val accountManager: AccountManager
) {
    private val gson = Gson()

    /**
     * One page of a selection: the products from [offset] on, the selection's total count, the
     * filters the selection can be narrowed by and the sorting options it offers.
     */
    class Page(
        val offset: Int,
        val totalCount: Int,
        val products: List<OutlinedProduct>,
        val filterList: FilterList = FilterList.EMPTY,
        val sortingOptions: List<SortingOption> = emptyList()
    )

    data class SortingOption(val id: String, val title: String)

    fun products(selection: ProductSelection, offset: Int, limit: Int = ProductSelection.pageLength): Observable<Page> =
        accountManager.effectiveAccount()
            .map { it.id }
            .distinctUntilChanged()
            .switchMap { loadPage(selection, offset, limit) }
            .observeOn(mainThread)

    private fun loadPage(selection: ProductSelection, offset: Int, limit: Int): Observable<Page> = Observable.defer {
        val trace = performanceTracker.newTrace(TRACE_LOAD_SELECTION)
        trace.start()
        apiService.storefront.getProductSelection(selection, offset, limit)
            .map { parsePage(it, offset, ProductSelectionPage.Identifier(selection.hashCode().toString())) }
            .doFinally { trace.stop() }
    }

    private fun parsePage(json: JsonElement, offset: Int, pageIdentifier: ProductSelectionPage.Identifier): Page {
        val body = json.asJsonObject
        val products = body.getAsJsonArray("products")
            ?.map { productParser.parse(dataCore, gson.fromJson(it, Outlined_product::class.java)) }
            .orEmpty()
        val total = body.get("total")?.takeIf { it.isJsonPrimitive }?.asInt ?: (offset + products.size)
        val filters = body.getAsJsonArray("filters")
            ?.map { gson.fromJson(it, Filter::class.java) }
            ?.let { FilterList.createFromJsonFilterList(it, pageIdentifier) }
            ?: FilterList.EMPTY
        val sortingOptions = body.getAsJsonArray("sorting_options")?.mapNotNull { option ->
            val obj = option.asJsonObject
            val id = obj.get("id")?.asString ?: return@mapNotNull null
            SortingOption(id, obj.get("title")?.asString ?: id)
        }.orEmpty()
        return Page(offset, total, products, filters, sortingOptions)
    }

    companion object {
        const val TRACE_LOAD_SELECTION = "load_product_selection"
    }
}
