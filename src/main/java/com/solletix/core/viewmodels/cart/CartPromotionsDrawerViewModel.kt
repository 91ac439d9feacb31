/*
 * Builds the cart's promotions drawer from three streams joined in bindCartViewModel: in-app
 * messages and loyalty vouchers, both fetched again each time reloads emits, and a single
 * bonus-product offer derived from the cart's promotional items. The joined list is filtered by
 * date, deduplicated by promotion ids and turned into item view models on the main thread. The
 * result is held in items, which isVisible, getObjectCount, getObject and onPromotionTapped read
 * synchronously. Taps leave through four subjects, and voucher taps are checked against the
 * voucher ids fed in by bindCartViewModel. Nothing loads until bindCartViewModel has been called.
 */
package com.solletix.core.viewmodels.cart

import android.view.LayoutInflater
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.datasources.InAppMessagesDatasource
import com.solletix.core.library.datasources.VouchersDatasource
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.cart.BonusProduct
import com.solletix.core.models.cart.InAppMessage
import com.solletix.core.models.cart.Promotion
import com.solletix.core.models.loyalty.Voucher
import com.solletix.core.util.SystemUtilProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date
import javax.inject.Named

/**
 * The cart's promotions drawer. It lists, in this order, the in-app messages placed in the cart,
 * the bonus-product offer while the cart has promotional items to choose from, and the loyalty
 * vouchers of a signed-in customer. Messages and vouchers are loaded again each time the cart
 * opens; a failed load shows nothing of that kind.
 */
class CartPromotionsDrawerViewModel(
    val inflater: LayoutInflater,
    private val cartCoordinator: CartCoordinator,
    private val inAppMessagesDatasource: InAppMessagesDatasource,
    private val vouchersDatasource: VouchersDatasource,
    private val accountManager: AccountManager,
    private val itemViewModelFactory: CartPromotionsDrawerItemViewModel.Factory,
    private val mainThread: Scheduler,
    private val systemUtilProvider: SystemUtilProvider,
    private val resources: Resources,
    private val storeConfiguration: StoreConfiguration
) : PromotionsDrawerViewModel {

    /**
     * Starts with a value, so the first subscription in bindCartViewModel loads at once; each
     * later value from onCartOpened starts a fresh load.
     */
    private val reloads = BehaviorSubject.createDefault<Any>(Unit)
    /**
     * Starts empty so the `!!` reads below never see null and the drawer stays hidden until the
     * first list arrives.
     */
    private val items = BehaviorSubject.createDefault<List<CartPromotionsDrawerItemViewModel>>(emptyList())
    /**
     * Empty until bindCartViewModel feeds it, so until then every voucher tap counts as
     * applicable.
     */
    private val voucherIdsInCart = BehaviorSubject.createDefault<List<String>>(emptyList())
    /**
     * Publish subjects: a tap reaches only the subscribers that were already listening when it
     * happened.
     */
    private val messageTaps = PublishSubject.create<Int>()
    private val bonusTaps = PublishSubject.create<Any>()
    private val appliedVouchers = PublishSubject.create<Voucher>()
    private val nonApplicableTaps = PublishSubject.create<Any>()

    override fun isVisible(): Boolean = items.value!!.isNotEmpty()

    /** Only changes after subscription; the current value is what [isVisible] says. */
    override fun visibility(): Observable<Boolean> =
        items.map { it.isNotEmpty() }.distinctUntilChanged().skip(1)

    override fun inAppMessageTaps(): Observable<Int> = messageTaps

    override fun bonusProductPromotionTap(): Observable<Any> = bonusTaps

    override fun getAppliedVoucherChanges(): Observable<Voucher> = appliedVouchers

    override fun nonApplicableVoucherTaps(): Observable<Any> = nonApplicableTaps

    override fun onCartOpened() = reloads.onNext(Unit)

    fun items(): Observable<List<CartPromotionsDrawerItemViewModel>> = items

    /**
     * Reads the list shown right now, not a pending one; getObject throws for an index outside it,
     * unlike onPromotionTapped, which ignores such an index.
     */
    fun getObjectCount(): Int = items.value!!.size

    fun getObject(index: Int): CartPromotionsDrawerItemViewModel = items.value!![index]

    /** The in-app message with this index among the shown messages (as [inAppMessageTaps] gives it). */
    fun inAppMessageAt(index: Int): Promotion? =
        items.value!!.map { it.promotion }.filterIsInstance<InAppMessage>().getOrNull(index)

    /**
     * A tap on the promotion at [index]: a message reports its index among the shown messages,
     * the bonus offer its tap, a voucher is applied unless it is in the cart already.
     */
    fun onPromotionTapped(index: Int) {
        val shown = items.value!!
        // An index outside the current list, for example one taken from a list that has just been
        // replaced, is ignored.
        if (index !in shown.indices) return
        val promotion = shown[index].promotion
        val voucher = promotion.voucher
        when {
            // Counts the messages before the tapped row: with [message, message, bonus], tapping
            // row 1 emits 1, the same index inAppMessageAt takes back.
            promotion is InAppMessage -> messageTaps.onNext(shown.take(index).count { it.promotion is InAppMessage })
            promotion is BonusProduct -> bonusTaps.onNext(Unit)
            // Reached only for a promotion that is neither a message nor the bonus offer; one
            // without a voucher does nothing.
            voucher != null ->
                if (voucherIdsInCart.value!!.contains(voucher.id)) nonApplicableTaps.onNext(Unit) else appliedVouchers.onNext(voucher)
        }
    }

    override fun bindCartViewModel(voucherIdsInCart: Observable<List<String>>): Disposable {
        val subscription = CompositeDisposable()
        subscription.add(voucherIdsInCart.subscribe(this.voucherIdsInCart::onNext))

        // switchMap drops a load still running when a new reload arrives; the error is caught
        // inside, so a failed load yields an empty list without ending the reload stream.
        val messages: Observable<List<Promotion>> = reloads.switchMap {
            inAppMessagesDatasource.getInAppMessages(InAppMessage.CART)
                .map<List<Promotion>> { it }
                .onErrorReturnItem(emptyList())
        }
        // Yields at most one BonusProduct, and only while the cart has a promotional item list
        // with at least one id; startWithItem lets the join emit before the coordinator does.
        val bonusOffer: Observable<List<Promotion>> = cartCoordinator.getPromotionalItems()
            .map<List<Promotion>> { maybeItems ->
                if (maybeItems.isPresent && maybeItems.get().itemIds.isNotEmpty())
                    listOf(BonusProduct(resources, storeConfiguration))
                else emptyList()
            }
            .startWithItem(emptyList())
        val vouchers: Observable<List<Promotion>> = reloads.switchMap {
            // take(1) reads the account as it is at reload time, so a later sign-in shows vouchers
            // only after the next reload.
            accountManager.effectiveAccount().take(1).switchMap { account ->
                if (account.isGuest || account.loyalty == null) Observable.just(emptyList())
                else vouchersDatasource.getVouchers()
                    .map<List<Promotion>> { list -> list.map { VoucherPromotion(it) } }
                    .onErrorReturnItem(emptyList())
            }
        }

        // Each source starts with an empty list so the join emits at once; during a reload the
        // previous messages and vouchers stay until the new ones arrive. Lists with the same
        // promotion ids in the same order count as equal, so changed content alone rebuilds no
        // rows.
        subscription.add(
            Observable.combineLatest(
                messages.startWithItem(emptyList()),
                bonusOffer,
                vouchers.startWithItem(emptyList())
            ) { m, b, v -> m + b + v }
                .map { promotions ->
                    val now = Date(systemUtilProvider.currentTimeMillis())
                    // Validity is checked only when a source emits, so a promotion that expires
                    // later stays shown until the next emission.
                    promotions.filter { it.isValid(now) }
                }
                .distinctUntilChanged { a, b -> a.map { it.promotionId } == b.map { it.promotionId } }
                .observeOn(mainThread)
                .subscribe { promotions -> items.onNext(promotions.map(itemViewModelFactory::create)) }
        )
        // Disposing it stops both the voucher-id feed and the promotion join.
        return subscription
    }

    /** A loyalty voucher offered in the drawer. */
    private class VoucherPromotion(override val voucher: Voucher) : Promotion {
        override val title: String get() = voucher.title
        override val description: String get() = voucher.description
        override val imageUrl: String? get() = null
        /**
         * The prefix keeps a voucher's id apart from other promotion ids in the comparison above:
         * voucher "42" becomes "VOUCHER_42".
         */
        override val promotionId: String get() = VOUCHER_PREFIX + voucher.id
        /**
         * Always valid, so vouchers are never dropped by the date filter.
         */
        override fun isValid(atDate: Date): Boolean = true
        override fun shouldDisplayAddButton(): Boolean = true
        override fun shouldDisplayLoyaltyIcon(): Boolean = true
    }

    /**
     * Builds one drawer view model per cart; its scheduler comes from the binding named
     * "mainThread".
     */
    class Factory(
        private val apiService: ApiService,
        private val accountManager: AccountManager,
        private val itemViewModelFactory: CartPromotionsDrawerItemViewModel.Factory,
        @param:Named("mainThread") private val mainThread: Scheduler,
        private val systemUtilProvider: SystemUtilProvider,
        private val storefrontApiController: StorefrontApiController,
        private val storeConfiguration: StoreConfiguration,
        private val resources: Resources
    ) : PromotionsDrawerViewModel.Factory {

        /**
         * Each call makes its own message and voucher datasources from the shared API service.
         */
        override fun create(inflater: LayoutInflater, cartCoordinator: CartCoordinator): PromotionsDrawerViewModel =
            CartPromotionsDrawerViewModel(
                inflater,
                cartCoordinator,
                InAppMessagesDatasource.create(accountManager, apiService.session, systemUtilProvider),
                VouchersDatasource(apiService, systemUtilProvider),
                accountManager,
                itemViewModelFactory,
                mainThread,
                systemUtilProvider,
                resources,
                storeConfiguration
            )
    }

    companion object {
        const val VOUCHER_PREFIX = "VOUCHER_"
    }
}
