/*
 * Ties one cart line to its local and server rows in the database through two key subjects from
 * CartItem. The observable states switch to a fresh DAO query whenever a key is pushed, while the
 * plain getters look a row up at the moment they are read. update merges a newly saved server row
 * with the local one and pushes the new keys only afterwards, so the reads it makes still see the
 * old rows. configurationDidChange writes the user's new choice into the local row, and issue and
 * currentIssue flag a server row with error code -404. Factory holds the shared dependencies, so
 * callers pass only the two keys.
 */
package com.solletix.core.models.cart

import com.solletix.core.library.reactive.helpers.functional.FunctionNT
import com.solletix.core.library.room.Database
import com.solletix.core.library.room.entities.cart.ConfigurationEntry
import com.solletix.core.library.room.entities.cart.PriceInfoCache
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState
import com.solletix.core.library.room.entities.cart.ProductCartItemServerState
import com.solletix.core.library.room.entities.cart.ProductInfoCache
import com.solletix.core.models.catalog.products.ActionableProduct
import com.solletix.core.models.catalog.products.ActionableVariableProduct
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.ProductConfigurator
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * A product line of the cart, backed by its local row (what the user chose), its server row (what
 * the server answered), or both. The configurator of the line is made from those rows.
 */
class ProductCartItem(
    db: Database,
    localStatePrimaryKey: Long?,
    serverStatePrimaryKey: Long?,
    private val productRepository: ProductRepository,
    private val configuratorFactory: ProductConfiguratorFactory,
    private val mainThreadScheduler: Scheduler
) : CartItem<ActionableProduct, ProductCartItemLocalState, ProductCartItemServerState>(db, localStatePrimaryKey, serverStatePrimaryKey, mainThreadScheduler) {

    /**
     * switchMap drops the query for the previous key when a new key is pushed. An empty key gives
     * one empty value and nothing more. Results are moved to the main thread.
     */
    override val observableLocalState: Observable<Optional<ProductCartItemLocalState>>
        get() = localStatePKSubject.switchMap {
            if (it.isPresent) {
                database.cartDao()
                    .observeProductCartItemLocalState(it.get())
                    .map { Optional.ofNullable(it) }
                    .observeOn(mainThreadScheduler)
            } else Observable.just(Optional.empty())
        }

    /**
     * Works like the local stream, following the server row's key.
     */
    override val observableServerState: Observable<Optional<ProductCartItemServerState>>
        get() = serverStatePKSubject.switchMap {
            if (it.isPresent) {
                database.cartDao()
                    .observeProductCartItemServerState(it.get())
                    .map { Optional.ofNullable(it) }
                    .observeOn(mainThreadScheduler)
            } else Observable.just(Optional.empty())
        }

    /**
     * Looked up in the database on each read, using the key held at that moment. It is null when
     * no key is set.
     */
    override val localState: ProductCartItemLocalState?
        get() = localStatePKSubject.value?.valueOrNull?.let { database.cartDao().findProductCartItemLocalState(it) }

    override val serverState: ProductCartItemServerState?
        get() = serverStatePKSubject.value?.valueOrNull?.let { database.cartDao().findProductCartItemServerState(it) }

    /**
     * Made once, from the rows as they are when first asked for: the variable configurator when
     * the line holds a chosen variant, else the simple one.
     */
    val productConfigurator: ProductConfigurator? by lazy {
        val local = localState
        val server = serverState
        // The local row's master id wins over the server row's. With no master id from either row,
        // the configurator stays null.
        val productId = local?.masterProductId ?: server?.masterProductId
        productId?.let {
            // The product is looked up by the master id as a top-level identifier, with no parent.
            configuratorFactory.create(local, server, productRepository.getDetailedProduct(DetailedProduct.Identifier(it)))
        }
    }

    /**
     * Stores a new choice for the line: the variant, its configuration and the product and price
     * snapshots.
     */
    fun configurationDidChange(product: ActionableProduct) {
        updateLocalState { state ->
            state.childProductId = if (product is ActionableVariableProduct) product.effectiveProduct.id else null
            state.configurationEntries = (product as? ActionableVariableProduct)?.configuration
                ?.let { ConfigurationEntry.entries(it) } ?: emptyList()
            // The snapshots come from the product actually bought, which is the variant when one
            // is chosen. The prices come from its availability.
            state.productInfoCache = ProductInfoCache.create(product.effectiveProduct)
            state.priceInfoCache = PriceInfoCache.create(product.availability)
            state.imagePath = product.effectiveProduct.imagePath
            state
        }
    }

    override fun updateLocalState(update: FunctionNT<ProductCartItemLocalState, ProductCartItemLocalState>) {
        // Writing the local row needs its key. A line backed only by a server row throws here.
        val pk = localStatePKSubject.value?.valueOrNull
            ?: throw IllegalStateException("ProductCartItem should have a local state primary key")
        database.cartDao().updateProductCartItemLocalState(pk) { update.apply(it) }
    }

    override fun updateServerState(update: FunctionNT<ProductCartItemServerState, ProductCartItemServerState>) {
        // Without a server key the update is skipped without an error, unlike the local row.
        serverStatePKSubject.value?.valueOrNull?.let { pk ->
            database.cartDao().updateProductCartItemServerState(pk) { update.apply(it) }
        }
    }

    /**
     * As for voucher lines: the local row takes the server row's permanent id, the server row the
     * local version hash and the previous sort hint; then the new keys are pushed.
     */
    override fun update(itemLocalStatePrimaryKey: Long?, itemServerStatePrimaryKey: Long?) {
        // With both rows saved, the local row takes the server row's identifier without its
        // temporary id. When the server row or its identifier is missing, the local identifier
        // becomes null.
        if (itemLocalStatePrimaryKey != null && itemServerStatePrimaryKey != null) {
            val server = database.cartDao().findProductCartItemServerState(itemServerStatePrimaryKey)
            database.cartDao().updateProductCartItemLocalState(itemLocalStatePrimaryKey) {
                it.also { it.identifier = server?.identifier?.permanent() }
            }
        }
        if (itemServerStatePrimaryKey != null) {
            val server = database.cartDao().findProductCartItemServerState(itemServerStatePrimaryKey)
            // Reads the local row through the key held before this call, because the new local key
            // is pushed only at the end.
            val local = localState
            if (server?.identifier != null && local != null) {
                // The version hash is copied only when the server row has an identifier and a
                // local row exists.
                database.cartDao().updateProductCartItemServerState(itemServerStatePrimaryKey) {
                    it.also { it.versionHash = local.versionHash }
                }
            }
            // This is the server row under the old key, so the new row takes over the old sort
            // hint. Pushing the keys first would read back the new row itself.
            val previous = serverState
            if (previous != null) {
                database.cartDao().updateProductCartItemServerState(itemServerStatePrimaryKey) {
                    it.also { it.sortHint = previous.sortHint }
                }
            }
        }
        // Keys are pushed last, and each push switches the observable states to the new rows. A
        // null key leaves the current key in place.
        if (itemLocalStatePrimaryKey != null) {
            localStatePKSubject.onNext(Optional.of(itemLocalStatePrimaryKey))
        }
        if (itemServerStatePrimaryKey != null) {
            serverStatePKSubject.onNext(Optional.of(itemServerStatePrimaryKey))
        }
    }

    override val issue: Observable<Int>
        get() = observableServerState.map { getIssue(it) }

    /**
     * Makes the same check as issue, on the server row as it is now.
     */
    override val currentIssue: Int
        get() = getIssue(Optional.ofNullable(serverState))

    /**
     * The same product: same master, same chosen variant and same personalisation.
     */
    override fun matchesModel(model: ActionableProduct): Boolean {
        // A line with no local row matches nothing.
        val local = localState ?: return false
        // A model with no variant expects a line with no child product, so a master and one of its
        // variants never match.
        val childId = if (model is ActionableVariableProduct) model.effectiveProduct.id else null
        return local.masterProductId == model.masterProduct.id && local.childProductId == childId &&
            local.customisation == model.customisation
    }

    /**
     * Product lines have no background work, so the loop completes at once.
     */
    override fun runLoop(): Observable<Any> = Observable.empty()

    companion object {
        /** A line the server no longer returned (error code -404) has an issue. */
        fun getIssue(serverState: Optional<ProductCartItemServerState>): Int =
            if (serverState.isPresent && serverState.get().errorCode == -404) ISSUE_MISSING_SERVER_STATE else ISSUE_NONE
    }

    class Factory @Inject constructor(
        private val db: Database,
        private val productRepository: ProductRepository,
        private val configuratorFactory: ProductConfiguratorFactory,
        @Named("mainThread") private val mainThreadScheduler: Scheduler
    ) {
        /**
         * Each call makes a new line object, and every line made here shares the four
         * dependencies.
         */
        fun create(localStatePrimaryKey: Long?, serverStatePrimaryKey: Long?): ProductCartItem =
            ProductCartItem(db, localStatePrimaryKey, serverStatePrimaryKey, productRepository, configuratorFactory, mainThreadScheduler)
    }
}
