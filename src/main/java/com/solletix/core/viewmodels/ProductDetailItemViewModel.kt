/*
 * Assembles one product page from a ProductPair and carries out what its buy section asks for. The
 * gallery, info and description models all read the pair's product stream. The buy model also gets
 * the configurator and the page state subject, so setState reaches it directly. The configurator
 * is made once from the detailed product and replayed to every subscriber, which lets bind() pair
 * each buy event with it. The work started by onAppear() and bind() belongs to the caller, who
 * must dispose it; sheets and notify-me requests go out through subjects that reach only current
 * subscribers.
 */
package com.solletix.core.viewmodels

import com.solletix.core.R
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.datasources.purchasecontext.ProductPurchaseContext
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.room.entities.userproductinfo.RoomUserProductInfo
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.library.wishlist.DefaultUserWishListDataController
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.repositories.UserProductListRepository
import com.solletix.core.viewmodels.configuration.ConfigurationSheetViewModel
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory
import com.solletix.core.viewmodels.detail.BuyProductEvent
import com.solletix.core.viewmodels.detail.BuyProductViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.productdescription.ProductDescriptionStackViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * One product of the product page: its gallery, info lines, buy section and description. Buy
 * events put the product in the cart or open the configuration sheet; the favourite button toggles
 * the product in the wish list.
 */
class ProductDetailItemViewModel(
    private val resources: Resources,
    private val cartCoordinator: CartCoordinator,
    private val userProductListRepository: UserProductListRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val wishListDataController: DefaultUserWishListDataController,
    private val configurationSheetViewModelFactory: ConfigurationSheetViewModel.Factory,
    val storeTheme: StoreTheme,
    val productPair: ProductPair,
    val purchaseContext: ProductPurchaseContext?,
    galleryViewModelFactory: GalleryViewModel.Factory,
    productInfoViewModelFactory: ProductInfoViewModel.Factory,
    descriptionStackViewModelFactory: ProductDescriptionStackViewModel.Factory,
    buyProductViewModelFactory: BuyProductViewModel.Factory,
    productConfiguratorFactory: ProductConfiguratorFactory,
    storeConfiguration: StoreConfiguration
) {
    /** 0 while the product's head (gallery and buy section) is shown, 1 once the description is scrolled up. */
    private val state = BehaviorSubject.createDefault(0)
    /**
     * A PublishSubject keeps nothing, so a sheet emitted while no view is subscribed to
     * configurationSheets() is lost.
     */
    private val configurationSheets = PublishSubject.create<ConfigurationSheetViewModel>()
    /**
     * As with the sheets, notify-me events are forwarded live and never buffered.
     */
    private val notifyMeEvents = PublishSubject.create<BuyProductEvent.NotifyWhenBackInStockEvent>()

    val product: Observable<Product> = productPair.product

    val galleryViewModel: GalleryViewModel = galleryViewModelFactory.create(product)

    val productInfoViewModel: ProductInfoViewModel = productInfoViewModelFactory.create(product)

    /**
     * concatMap skips detailed products that yield no configurator and take(1) keeps the first one
     * that does, so a later emission of detailedProduct can still supply it.
     * replay(1).autoConnect() subscribes upstream on the first subscriber and hands the same
     * configurator to the buy model and to bind() without building it twice.
     */
    val configurator: Observable<ProductConfigurator> = productPair.detailedProduct
        .concatMap { detailed ->
            // A product that cannot be configured gives no configurator, and its buy section stays empty.
            detailed.createConfigurator(productConfiguratorFactory, productPair, storeConfiguration.shouldReserveSpaceForConfiguration())
                ?.let { Observable.just(it) } ?: Observable.empty()
        }
        .take(1)
        .replay(1).autoConnect()

    /**
     * The buy model sees the pair as a single value but follows the live page state, because state
     * is passed as the subject itself.
     */
    val buyProductViewModel: BuyProductViewModel =
        buyProductViewModelFactory.create(Observable.just(productPair), purchaseContext, configurator, state)

    val descriptionStackViewModel: ProductDescriptionStackViewModel =
        descriptionStackViewModelFactory.create(product, purchaseContext)

    /**
     * Any Int is forwarded unchecked; the BehaviorSubject hands its latest value to the buy model
     * even if that model subscribes later.
     */
    fun setState(newState: Int) {
        state.onNext(newState)
    }

    /** A configuration sheet to show, one per request of the buy section. */
    fun configurationSheets(): Observable<ConfigurationSheetViewModel> = configurationSheets

    /** A request to be told when the product is back in stock. */
    fun notifyMeRequests(): Observable<BuyProductEvent.NotifyWhenBackInStockEvent> = notifyMeEvents

    /**
     * Only the first product is used, so the favourite state follows that product's id even if the
     * pair's product stream emits again.
     */
    fun isFavorite(): Observable<Boolean> = product.take(1).switchMap { wishListDataController.isInWishList(it.id) }

    fun addedToCartMessage(): String = resources.getString(R.string.product_detail_added_to_cart)

    /** Toggles the product in the wish list; the returned observable completes when it is done. */
    fun toggleFavorite(): Observable<*> = product.take(1).switchMap { wishListDataController.toggle(it) }

    /**
     * Only the description stack asks for navigation; the buy section's requests leave through
     * configurationSheets() and notifyMeRequests() instead.
     */
    fun navigationRequests(): Observable<NavigationRequest> = descriptionStackViewModel.navigationRequests()

    /**
     * Called when the product is the one shown: it is counted as viewed and goes first in the
     * recently viewed list.
     */
    fun onAppear(): Disposable = product.take(1).subscribe { p ->
        analyticsTracker.viewProduct(p)
        // Runs after the analytics call on every onAppear() call, so showing the product again
        // calls both again.
        userProductListRepository.addProduct(RoomUserProductInfo.RECENTLY_VIEWED, p.id)
    }

    /** Carries out the buy section's events while the page is shown. */
    fun bind(): Disposable {
        val disposables = CompositeDisposable()
        // withLatestFrom drops any buy event that comes before the configurator has emitted. If no
        // detailed product can be configured, the configurator completes empty and every event is
        // dropped, even though only the sheet case uses the configurator value.
        disposables.add(buyProductViewModel.buyProductEvents().withLatestFrom(configurator) { event, c -> Pair(event, c) }
            .subscribe { (event, c) ->
                when (event) {
                    is BuyProductEvent.AddProductToCartEvent -> {
                        // The event's own purchase context wins; the page's context is the
                        // fallback when the event's is null.
                        cartCoordinator.addProduct(event.product, event.purchaseContext ?: purchaseContext)
                        // The callback, when present, is told true once addProduct has been
                        // called; no result from the cart is read first.
                        event.callback?.accept(true)
                    }
                    is BuyProductEvent.OpenConfigurationSheetEvent ->
                        configurationSheets.onNext(configurationSheetViewModelFactory.create(c, event, purchaseContext, false))
                    is BuyProductEvent.NotifyWhenBackInStockEvent -> notifyMeEvents.onNext(event)
                }
            })
        return disposables
    }

    /**
     * Holds every shared dependency, so a caller supplies only the pair and the purchase context.
     */
    class Factory @Inject constructor(
        private val resources: Resources,
        private val galleryViewModelFactory: GalleryViewModel.Factory,
        private val productInfoViewModelFactory: ProductInfoViewModel.Factory,
        private val descriptionStackViewModelFactory: ProductDescriptionStackViewModel.Factory,
        private val buyProductViewModelFactory: BuyProductViewModel.Factory,
        private val productConfiguratorFactory: ProductConfiguratorFactory,
        private val configurationSheetViewModelFactory: ConfigurationSheetViewModel.Factory,
        private val cartCoordinator: CartCoordinator,
        private val userProductListRepository: UserProductListRepository,
        private val storeTheme: StoreTheme,
        private val analyticsTracker: AnalyticsTracker,
        private val storeConfiguration: StoreConfiguration,
        private val wishListDataController: DefaultUserWishListDataController
    ) {
        /**
         * Each call makes a new item model, but all of them share the dependency instances held by
         * this Factory.
         */
        fun create(pair: ProductPair, purchaseContext: ProductPurchaseContext?) = ProductDetailItemViewModel(
            resources, cartCoordinator, userProductListRepository, analyticsTracker, wishListDataController,
            configurationSheetViewModelFactory, storeTheme, pair, purchaseContext, galleryViewModelFactory,
            productInfoViewModelFactory, descriptionStackViewModelFactory, buyProductViewModelFactory,
            productConfiguratorFactory, storeConfiguration
        )
    }
}
