/*
 * Builds the store hub's list of items and turns taps on them into navigation requests. The
 * effective account becomes either a signed-in account or none, and that value is shared. The
 * voucher and order loads restart from it through switchMap whenever it changes. The store, the
 * account, the vouchers and the latest orders are joined with combineLatest into one list that is
 * delivered on the main thread, so nothing shows until each of the four has emitted once. Taps
 * arrive through the bindings and are mapped one at a time, in order, to fragments to show.
 */
package com.solletix.core.viewmodels.storehub

import com.solletix.core.fragments.orders.OrderHistoryDetailFragment
import com.solletix.core.fragments.storehub.StoreHubQrCodeFragment
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.accounts.Account
import com.solletix.core.models.loyalty.Voucher
import com.solletix.core.models.orders.Order
import com.solletix.core.models.storelocator.Store
import com.solletix.core.repositories.IOrderRepository
import com.solletix.core.repositories.IStoreRepository
import com.solletix.core.repositories.IVoucherRepository
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.BaseViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.views.storehub.RecentOrdersItem
import com.solletix.core.views.storehub.VouchersItem
import com.solletix.core.views.util.toRecentOrders
import com.solletix.core.views.util.toVouchers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * The store hub: the store (the one asked for, else none), and for a signed-in customer the
 * customer card, the loyalty vouchers and the latest orders (each list with its placeholder when
 * empty). A tapped card or voucher shows its code large; a tapped order opens its detail.
 */
class StoreHubViewModel(
    dependencies: Dependencies,
    model: Model,
    bindings: Bindings
) : BaseViewModel<StoreHubViewModel.Dependencies, StoreHubViewModel.Model, StoreHubViewModel.Bindings>(
    dependencies, model, bindings
) {

    /**
     * Built by injection. The two schedulers share a type and are told apart only by their names:
     * loading runs on the computation scheduler and the list is delivered on the main one.
     */
    class Dependencies @Inject constructor(
        val accountManager: AccountManager,
        val voucherRepository: IVoucherRepository,
        val orderRepository: IOrderRepository,
        val storeRepository: IStoreRepository,
        val storeConfiguration: StoreConfiguration,
        val imageService: ImageService,
        val crashReporter: CrashReporter,
        @param:Named("mainThread") val mainThread: Scheduler,
        @param:Named("computation") val computation: Scheduler
    )

    /**
     * A null storeId leaves out the store item; isPresentedModally is passed inverted to the order
     * detail fragment.
     */
    data class Model(val storeId: String?, val isPresentedModally: Boolean)

    /** The taps on the hub's items. */
    class Bindings(val itemClicks: Observable<Item>)

    /** What the hub lists, in this order. */
    sealed class Item {
        data class StoreInfo(val store: Store) : Item()
        /**
         * Only made for an account whose membership barcode is not blank, which is what lets the
         * tap handler read that barcode with !!.
         */
        data class CustomerCard(val account: Account) : Item()
        data class Vouchers(val item: VouchersItem) : Item()
        data class RecentOrders(val item: RecentOrdersItem) : Item()
    }

    /**
     * A guest counts as no account. replay(1).refCount() lets the vouchers, the orders and the
     * combined list share one subscription to the account manager, and it hands the latest account
     * to each new subscriber.
     */
    private val signedInAccount: Observable<Optional<Account>> =
        dependencies.accountManager.effectiveAccount()
            .map { account -> if (account.isGuest) Optional.empty() else Optional.of(account) }
            .replay(1).refCount()

    /**
     * Without a store id, or when the repository completes without a value, one empty Optional is
     * still emitted so combineLatest is not held back.
     */
    private val store: Observable<Optional<Store>> =
        (model.storeId?.let { dependencies.storeRepository.getStore(it) } ?: Observable.empty())
            .defaultIfEmpty(Optional.empty())
            .subscribeOn(dependencies.computation)

    private val vouchers: Observable<List<Voucher>> = signedInAccount.switchMap { account ->
        if (!account.isPresent) {
            Observable.just(emptyList())
        } else {
            // A failed load is reported and shown as no vouchers, so an error never ends the
            // combined list.
            dependencies.voucherRepository.getVouchers()
                .subscribeOn(dependencies.computation)
                .onErrorReturn {
                    dependencies.crashReporter.reportNonFatal(it)
                    emptyList()
                }
        }
    }

    private val recentOrders: Observable<List<Order>> = signedInAccount.switchMap { account ->
        if (!account.isPresent) {
            Observable.just(emptyList())
        } else {
            val repository = dependencies.orderRepository
            val loaded = repository.orderHistory()
            // take(1) reads the orders loaded so far just once to decide; either branch then keeps
            // following the loaded orders for later changes.
            loaded.take(1).flatMap { orders ->
                // The first page is loaded only when nothing is loaded yet.
                if (orders.isEmpty() && repository.hasMoreOrders()) {
                    // The page's own values are ignored, since loaded emits the result; a failure
                    // is reported and turned into completion so the loaded orders are still
                    // followed.
                    repository.loadNextOrders().subscribeOn(dependencies.computation).ignoreElements().onErrorComplete {
                        dependencies.crashReporter.reportNonFatal(it)
                        true
                    }.andThen(loaded)
                } else {
                    loaded
                }
            }.map { it.take(RECENT_ORDERS_COUNT) }
        }
    }

    /** The hub's items: store, customer card, vouchers, then the latest orders. */
    val items: Observable<List<Item>> =
        Observable.combineLatest(store, signedInAccount, vouchers, recentOrders) { store, account, vouchers, orders ->
            listOfNotNull<Item>(
                store.valueOrNull?.let { Item.StoreInfo(it) },
                account.valueOrNull?.takeIf { !it.membershipBarcode.isNullOrBlank() }?.let { Item.CustomerCard(it) }
            ) + if (!account.isPresent) emptyList()
                else vouchers.toVouchers().map { Item.Vouchers(it) } + orders.toRecentOrders().map { Item.RecentOrders(it) }
        }.observeOn(dependencies.mainThread)

    /** A card or a voucher with a code shows the code large; an order opens its detail. */
    fun navigationRequests(): Observable<NavigationRequest> =
        bindings.itemClicks.concatMap<NavigationRequest> { item ->
            when (item) {
                is Item.CustomerCard -> Observable.just(ContentNavigationRequest(
                    StoreHubQrCodeFragment.newInstance(item.account.membershipBarcode!!, item.account.membershipBarcodeType)))
                is Item.Vouchers -> (item.item as? VouchersItem.VoucherItem)?.voucher?.barcode?.let {
                    // A voucher entry that is not a voucher item or has no barcode yields no
                    // request, so its tap is dropped.
                    Observable.just(ContentNavigationRequest(StoreHubQrCodeFragment.newInstance(it, VOUCHER_CODE_ENCODING)))
                } ?: Observable.empty()
                is Item.RecentOrders -> (item.item as? RecentOrdersItem.RecentOrderItem)?.let {
                    // Only an entry that holds an order opens its detail; any other order entry
                    // yields nothing.
                    Observable.just(ContentNavigationRequest(OrderHistoryDetailFragment.create(it.order.id, !model.isPresentedModally)))
                } ?: Observable.empty()
                is Item.StoreInfo -> Observable.empty()
            }
        }

    companion object {
        /**
         * The most orders shown: with 5 loaded, only the first 3 in the repository's order become
         * items.
         */
        const val RECENT_ORDERS_COUNT = 3
        /**
         * The barcode format passed for voucher codes, while the customer card passes the
         * account's own barcode type.
         */
        private const val VOUCHER_CODE_ENCODING = "code128"
    }
}
