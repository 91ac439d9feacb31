package com.solletix.core.library.cart

import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.datasources.purchasecontext.BonusProductPurchaseContext
import com.solletix.core.library.datasources.purchasecontext.ProductPurchaseContext
import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsChangedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsInsertedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsRemovedEvent
import com.solletix.core.library.room.Database
import com.solletix.core.library.room.entities.cart.CartLocalState
import com.solletix.core.library.room.entities.cart.CartServerState
import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItems
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState
import com.solletix.core.library.room.entities.cart.VoucherCartItemLocalState
import com.solletix.core.models.cart.CartItem
import com.solletix.core.models.cart.CartItemState
import com.solletix.core.models.cart.ProductCartItem
import com.solletix.core.models.cart.VoucherCartItem
import com.solletix.core.models.catalog.products.ActionableProduct
import com.solletix.core.models.checkout.Checkout
import com.solletix.core.models.loyalty.Voucher
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.util.Range
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * Keeps one cart: its product and voucher lines as stored on the device (Room rows through
 * CartDAO), in step with the cart on the server. Lines are kept in sort-hint order, newest first;
 * every change to a list is published as a collection change event at the position it touched.
 * While a screen shows the server state (between beginLoadingServerState and
 * endLoadingServerState) each local change is sent to the server.
 */
class CartCoordinator(
    private val db: Database,
    private val mainThread: Scheduler,
    private val productFactory: ProductCartItem.Factory,
    private val voucherFactory: VoucherCartItem.Factory,
    private val serverOperationFactory: CartServerOperation.Factory,
    private val accountManager: AccountManager,
    private val tracker: AnalyticsTracker,
    private val crashReporter: CrashReporter,
    val type: Type
) {

    /**
     * Which cart a coordinator works on, known by its identifier: the shopper's own cart, the
     * local cart of the dummy checkout, or a cart the server made for one checkout (by its id).
     */
    sealed class Type(val identifier: String) {
        object DEFAULT_CART : Type("default")
        object DUMMY_CART_IDENTIFIER : Type("dummy")
        class Remote(cartId: String) : Type(cartId)

        override fun equals(other: Any?): Boolean =
            other is Type && other.javaClass == javaClass && other.identifier == identifier

        override fun hashCode(): Int = identifier.hashCode()

        companion object {
            /**
             * The type with this identifier; any other identifier is a server cart id. No
             * identifier gives null.
             */
            @JvmStatic
            fun parse(identifier: String?): Type? = when (identifier) {
                null -> null
                DEFAULT_CART.identifier -> DEFAULT_CART
                DUMMY_CART_IDENTIFIER.identifier -> DUMMY_CART_IDENTIFIER
                else -> Remote(identifier)
            }
        }
    }

    private val localIdentifier: String = type.identifier

    private val products = ArrayList<ProductCartItem>()
    private val vouchers = ArrayList<VoucherCartItem>()

    private val productChanges = PublishSubject.create<CollectionChangeEvent>()
    private val voucherChanges = PublishSubject.create<CollectionChangeEvent>()
    private val serverStates = BehaviorSubject.create<CartServerState>()
    /** Bumped on every local change; the server state is current when it answered the last one. */
    private val localVersion = BehaviorSubject.createDefault(0)
    private val syncedVersion = BehaviorSubject.createDefault(-1)
    private val syncFailures = PublishSubject.create<Throwable>()

    private var loadingClients = 0
    private var syncPending = false
    private var sync: Disposable? = null

    init {
        if (db.cartDao().findCartLocalState(localIdentifier) == null) {
            db.cartDao().insertCartLocalState(CartLocalState(localIdentifier))
        }
        val serverKey = db.cartDao().findCartLocalState(localIdentifier)?.serverStatePrimaryKey
        val serverProducts = serverKey?.let { db.cartDao().findAllProductCartItemServerStates(it) }.orEmpty()
        val serverVouchers = serverKey?.let { db.cartDao().findAllVoucherCartItemServerStates(it) }.orEmpty()

        // Each local line takes the server line that carries its identifier
        db.cartDao().findAllProductCartItemLocalStates(localIdentifier).forEach { local ->
            val server = serverProducts.firstOrNull { it.identifier?.let { id -> sameLine(local.identifier, id) } == true }
            products.add(productFactory.create(local.primaryKey, server?.primaryKey))
        }
        db.cartDao().findAllVoucherCartItemLocalStates(localIdentifier).forEach { local ->
            val server = serverVouchers.firstOrNull { it.identifier?.let { id -> sameLine(local.identifier, id) } == true }
            vouchers.add(voucherFactory.create(local.primaryKey, server?.primaryKey))
        }
        products.sort()
        vouchers.sort()
        serverKey?.let { db.cartDao().findCartServerState(it) }?.let { serverStates.onNext(it) }
    }

    // region Change streams

    fun productCollectionChanges(): Observable<CollectionChangeEvent> = productChanges

    fun voucherCollectionChanges(): Observable<CollectionChangeEvent> = voucherChanges

    /** The server state after every round trip, starting with the last one stored. */
    fun serverStateChanges(): Observable<CartServerState> = serverStates

    /** The number of pieces in the cart (the quantities of its product lines added up). */
    fun getProductCount(): Observable<Int> =
        Observable.merge(productChanges, serverStates).map { Unit }.startWithItem(Unit)
            .map { products.sumOf { quantity(it) } }
            .distinctUntilChanged()

    /** The lines with an issue, by line, after every change. */
    fun getProductItemIssues(): Observable<Map<ProductCartItem, Int>> =
        Observable.merge(productChanges, serverStates).map { Unit }.startWithItem(Unit)
            .map { issues(products) }

    fun getVoucherItemIssues(): Observable<Map<VoucherCartItem, Int>> =
        Observable.merge(voucherChanges, serverStates).map { Unit }.startWithItem(Unit)
            .map { issues(vouchers) }

    /** The failures of the round trips to the server. */
    fun serverStateFailures(): Observable<Throwable> = syncFailures

    /** True while the server has answered the latest local change. */
    fun isCartUpToDate(): Observable<Boolean> =
        Observable.combineLatest(localVersion, syncedVersion) { local, synced -> local == synced }
            .distinctUntilChanged()

    fun getPromotionalItems(): Observable<Optional<CartServerStatePromotionalItems>> =
        serverStates.map { Optional.ofNullable(it.promotionalItems) }

    fun getTotals(): Observable<Checkout.CheckoutTotalsState> =
        serverStates.filter { it.totals != null }.map { Totals(it) }

    // endregion

    // region Lines

    fun getProductItemCount(): Int = products.size

    fun getProduct(index: Int): ProductCartItem = products[index]

    fun getVoucherItemCount(): Int = vouchers.size

    fun getVoucher(index: Int): VoucherCartItem = vouchers[index]

    fun getVoucher(voucherId: String): VoucherCartItem =
        vouchers.first { it.localState?.voucherId == voucherId }

    /** The position of the line among the lines that are not bonus products. */
    fun getProductIndexIgnorePromotions(item: ProductCartItem): Int =
        products.filter { !isPromotional(it) }.indexOf(item)

    /** The id of the cart on the server, empty while there is none. */
    fun serverCartId(): String = serverStates.value?.cartServerStateIdentifier ?: ""

    // endregion

    // region Changes

    /**
     * Puts the product in the cart: one more piece on the line of the same product, else a new
     * line on top. The free product of a bonus promotion goes on a line of that promotion.
     */
    fun addProduct(product: ActionableProduct, purchaseContext: ProductPurchaseContext?) {
        val promotionId = (purchaseContext as? BonusProductPurchaseContext)?.promotionId
        val existing = products.firstOrNull { it.matchesModel(product) && it.localState?.promotionalProductId == promotionId }
        if (existing != null) {
            setItemQuantity(existing, quantity(existing) + 1)
            existing.localState?.let { tracker.eventAddProductToCart(it, 1L, serverCartId()) }
            return
        }
        val key = db.cartDao().insertProductCartItemLocalState(
            ProductCartItemLocalState(
                id = CartItemState.Identifier.temporaryId(),
                masterProductId = product.masterProduct.id,
                cartLocalStateIdentifier = localIdentifier,
                promotionalProductId = promotionId
            )
        )
        val item = productFactory.create(key, null)
        item.configurationDidChange(product)
        item.sortHint = nextSortHint(products)
        insert(products, item, productChanges)
        item.localState?.let { tracker.eventAddProductToCart(it, it.quantity.toLong(), serverCartId()) }
        localChanged()
    }

    fun setItemQuantity(item: ProductCartItem, quantity: Int) {
        item.updateLocalState { it.quantity = quantity; it }
        val index = products.indexOf(item)
        if (index >= 0) productChanges.onNext(ItemsChangedEvent(Range(index, 1)))
        localChanged()
    }

    /**
     * Takes the line out of the list at once; the returned consumer settles it: true deletes the
     * line, false puts it back where it was.
     */
    fun removeWithUndo(item: ProductCartItem): Consumer<Boolean> {
        remove(products, item, productChanges)
        return Consumer { confirmed ->
            if (confirmed) {
                item.localState?.let {
                    tracker.eventRemoveProductFromCart(it, it.quantity.toLong(), serverCartId())
                    db.cartDao().deleteProductCartItemLocalState(it)
                }
                localChanged()
            } else if (!products.contains(item)) {
                insert(products, item, productChanges)
            }
        }
    }

    /** Folds the other lines of the same product into this one, adding up the quantities. */
    fun mergeDuplicates(item: ProductCartItem) {
        val local = item.localState ?: return
        val duplicates = products.filter { other ->
            other !== item && other.localState?.let {
                it.masterProductId == local.masterProductId && it.childProductId == local.childProductId &&
                    it.customisation == local.customisation && it.promotionalProductId == local.promotionalProductId
            } == true
        }
        if (duplicates.isEmpty()) return
        val total = local.quantity + duplicates.sumOf { it.localState!!.quantity }
        duplicates.forEach { duplicate ->
            remove(products, duplicate, productChanges)
            duplicate.localState?.let { db.cartDao().deleteProductCartItemLocalState(it) }
        }
        setItemQuantity(item, total)
    }

    fun addVoucher(voucher: Voucher) {
        if (vouchers.any { it.matchesModel(voucher) }) return
        val local = VoucherCartItemLocalState.create(voucher, localIdentifier)
        local.setIdentifier(local.id)
        local.sortHint = nextSortHint(vouchers)
        val key = db.cartDao().insertVoucherCartItemLocalState(local)
        insert(vouchers, voucherFactory.create(key, voucher), voucherChanges)
        localChanged()
    }

    fun remove(item: VoucherCartItem) {
        remove(vouchers, item, voucherChanges)
        item.localState?.let { db.cartDao().deleteVoucherCartItemLocalState(it) }
        localChanged()
    }

    /** Empties the cart and forgets its server cart, so the next round trip starts a new one. */
    fun clear() {
        products.toList().forEach { item ->
            remove(products, item, productChanges)
            item.localState?.let { db.cartDao().deleteProductCartItemLocalState(it) }
        }
        vouchers.toList().forEach { item ->
            remove(vouchers, item, voucherChanges)
            item.localState?.let { db.cartDao().deleteVoucherCartItemLocalState(it) }
        }
        db.cartDao().updateCartLocalState(localIdentifier) { it.copy(serverStatePrimaryKey = null, eTag = null) }
        if (type == Type.DEFAULT_CART) {
            accountManager.effectiveAccount().take(1).subscribe({ accountManager.updateCartId(it.id, null) }, { crashReporter.reportNonFatal(it) })
        }
        localChanged()
    }

    /**
     * Settles the lines the server flagged: a line the server no longer has is taken out, a line
     * with less stock than asked gets the quantity the server allows; rejected vouchers go.
     */
    fun softResolveIssues() {
        var changed = false
        products.filter { it.currentIssue != CartItem.ISSUE_NONE }.forEach { item ->
            val allowed = item.serverState?.quantity ?: 0
            if (allowed > 0 && item.localState != null) {
                item.updateLocalState { it.quantity = allowed; it }
                productChanges.onNext(ItemsChangedEvent(Range(products.indexOf(item), 1)))
            } else {
                remove(products, item, productChanges)
                item.localState?.let { db.cartDao().deleteProductCartItemLocalState(it) }
            }
            changed = true
        }
        vouchers.filter { it.currentIssue != CartItem.ISSUE_NONE }.forEach { item ->
            remove(vouchers, item, voucherChanges)
            item.localState?.let { db.cartDao().deleteVoucherCartItemLocalState(it) }
            changed = true
        }
        if (changed) localChanged()
    }

    // endregion

    // region Server state

    fun beginLoadingServerState() {
        loadingClients++
        if (syncPending) triggerServerStateUpdate(false)
    }

    fun endLoadingServerState() {
        loadingClients = maxOf(0, loadingClients - 1)
    }

    /**
     * Sends the cart to the server when a screen shows its server state and the server has not
     * answered the latest change; force sends it even when the answer is current. A newer round
     * trip replaces one still running. The dummy cart stays on the device.
     */
    fun triggerServerStateUpdate(force: Boolean) {
        if (type == Type.DUMMY_CART_IDENTIFIER) return
        val upToDate = localVersion.value == syncedVersion.value
        if (loadingClients == 0 && !force) {
            syncPending = !upToDate
            return
        }
        if (upToDate && !force) return
        syncPending = false
        val version = localVersion.value!!
        sync?.dispose()
        sync = accountManager.effectiveAccount().take(1)
            .flatMap { account ->
                val cartId = (type as? Type.Remote)?.identifier ?: account.cartId
                serverOperationFactory.create(localIdentifier, cartId).run().map { account to it }
            }
            .subscribe({ (account, result) ->
                if (type == Type.DEFAULT_CART && result.serverCartId != account.cartId) {
                    accountManager.updateCartId(account.id, result.serverCartId)
                }
                apply(result)
                syncedVersion.onNext(version)
            }, {
                crashReporter.reportNonFatal(it)
                syncFailures.onNext(it)
            })
    }

    private fun apply(result: CartServerOperation.Result) {
        val previous = serverStates.value
        applyLines(products, result.products, productChanges, { productFactory.create(null, it) })
        // Vouchers only the server has are not shown: a voucher line is shown from its local record
        applyLines(vouchers, result.vouchers, voucherChanges, null)
        db.cartDao().findCartServerState(result.serverStatePrimaryKey)?.let { serverStates.onNext(it) }
        // No line points at the previous answer any more
        previous?.takeIf { it.primaryKey != result.serverStatePrimaryKey }?.let { db.cartDao().deleteCartServerState(it) }
    }

    /**
     * Gives each line its new server row; lines only the server has are added (where [serverOnly]
     * makes them), lines of the server only that it no longer returned are taken out.
     */
    private fun <T : CartItem<*, *, *>> applyLines(
        items: MutableList<T>,
        pairs: List<Pair<Long?, Long>>,
        changes: PublishSubject<CollectionChangeEvent>,
        serverOnly: ((Long) -> T)?
    ) {
        val byLocalKey = pairs.filter { it.first != null }.associate { it.first to it.second }
        items.filter { !it.isAddedByUser }.forEach { remove(items, it, changes) }
        items.toList().forEach { item ->
            val localKey = (item.localState as? ProductCartItemLocalState)?.primaryKey
                ?: (item.localState as? VoucherCartItemLocalState)?.primaryKey
            byLocalKey[localKey]?.let { serverKey ->
                item.update(localKey, serverKey)
                changes.onNext(ItemsChangedEvent(Range(items.indexOf(item), 1)))
            }
        }
        serverOnly?.let { make -> pairs.filter { it.first == null }.forEach { insert(items, make(it.second), changes) } }
    }

    // endregion

    private fun localChanged() {
        localVersion.onNext(localVersion.value!! + 1)
        triggerServerStateUpdate(false)
    }

    private fun <T : CartItem<*, *, *>> insert(items: MutableList<T>, item: T, changes: PublishSubject<CollectionChangeEvent>) {
        var index = items.indexOfFirst { it.sortHint < item.sortHint }
        if (index < 0) index = items.size
        items.add(index, item)
        changes.onNext(ItemsInsertedEvent(Range(index, 1)))
    }

    private fun <T : CartItem<*, *, *>> remove(items: MutableList<T>, item: T, changes: PublishSubject<CollectionChangeEvent>) {
        val index = items.indexOf(item)
        if (index < 0) return
        items.removeAt(index)
        changes.onNext(ItemsRemovedEvent(Range(index, 1)))
    }

    private fun nextSortHint(items: List<CartItem<*, *, *>>): Int = (items.maxOfOrNull { it.sortHint } ?: 0) + 1

    private fun quantity(item: ProductCartItem): Int = item.localState?.quantity ?: item.serverState?.quantity ?: 0

    private fun isPromotional(item: ProductCartItem): Boolean =
        (item.localState?.promotionalProductId ?: item.serverState?.promotionalProductID) != null

    private fun <T : CartItem<*, *, *>> issues(items: List<T>): Map<T, Int> =
        items.associateWith { it.currentIssue }.filterValues { it != CartItem.ISSUE_NONE }

    private fun sameLine(local: CartItemState.Identifier?, server: CartItemState.Identifier): Boolean =
        local != null && ((local.temporaryId != null && local.temporaryId == server.temporaryId) ||
            (local.permanentId != null && local.permanentId == server.permanentId))

    /** The cart's totals as the checkout shows them. */
    private class Totals(state: CartServerState) : Checkout.CheckoutTotalsState {
        private val totals = state.totals!!
        override val subtotal: Double = totals.subTotal ?: 0.0
        override val grandTotal: Double = totals.grandTotal ?: 0.0
        override val loyaltyDiscount: Double? = totals.loyaltyPointsDiscount
        override val shipping: Double? = totals.shipping
        override val taxIncluded: Boolean = state.taxIncluded
        override val tax: Double? = totals.tax
        override val discount: Double? = totals.couponDiscount
        override val userInfoEntries: Any? = totals.custom
    }

    class Factory @Inject constructor(
        private val db: Database,
        @Named("mainThread") private val mainThread: Scheduler,
        private val productFactory: ProductCartItem.Factory,
        private val voucherFactory: VoucherCartItem.Factory,
        private val serverOperationFactory: CartServerOperation.Factory,
        private val accountManager: AccountManager,
        private val tracker: AnalyticsTracker,
        private val crashReporter: CrashReporter
    ) {
        private val coordinators = HashMap<Type, CartCoordinator>()

        /** The one coordinator of this cart, made on first use: every screen sees the same lines. */
        fun create(type: Type): CartCoordinator = coordinators.getOrPut(type) {
            CartCoordinator(db, mainThread, productFactory, voucherFactory, serverOperationFactory, accountManager, tracker, crashReporter, type)
        }

        /** The shopper's own cart. */
        fun createDefault(): CartCoordinator = create(Type.DEFAULT_CART)
    }
}
