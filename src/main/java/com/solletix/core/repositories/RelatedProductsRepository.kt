package com.solletix.core.repositories

import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.productdetail.description.relatedproducts.RelatedProductGroup
import com.solletix.core.library.productdetail.description.relatedproducts.RelatedProductGroups
import com.solletix.core.library.productdetail.description.relatedproducts.RelatedProductGroupsParser
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * The groups of products related to a product (similar, complete the look, recommended): the
 * DataCore cache first, then the current storefront's API.
 */
@Singleton
class RelatedProductsRepository @Inject constructor(
    private val dataCore: DataCore,
    @param:Named("mainThread") private val scheduler: Scheduler,
    private val apiService: ApiService,
    private val crashReporter: CrashReporter,
    productParser: ProductParser,
    private val accountManager: AccountManager
) {
    private val parser = RelatedProductGroupsParser(productParser)

    /**
     * The product's group of the given type; empty when the product has none or the request
     * fails (the failure is reported).
     */
    fun getRelatedProductGroup(productId: String, type: String): Observable<Optional<RelatedProductGroup>> {
        val cached: RelatedProductGroups? = dataCore.getEntity(RelatedProductGroups.Identifier(productId))
        val groups = cached?.let { Observable.just(it) }
            ?: apiService.storefront
                .getRelatedProducts(productId)
                .observeOn(scheduler)
                .map { parser.parse(dataCore, productId, it) }
        return groups
            .map { Optional.ofNullable(it.groups.firstOrNull { group -> group.type == type }) }
            .onErrorReturn {
                crashReporter.reportNonFatal(it)
                Optional.empty()
            }
    }
}
