/*
 * Drives the buy section from a stream of ProductConfigurator, producing three things: a list of
 * configuration buttons, the buy-button state and a stream of BuyProductEvent. The constructor
 * follows the current configurator's configurable items, refills the backing list, drops cached
 * button view models and signals a collection change and configurationsLoaded. getObject builds
 * button view models lazily by index and forwards their clicks as OpenConfigurationSheetEvent. It
 * adds those subscriptions to configVMSubs, which exists only after bind(), so bind() must run
 * first. bind() turns buy-button clicks into add-to-cart, back-in-stock or open-sheet events based
 * on the latest configurator state, and getBuyButtonState lets registered extensions choose the
 * button state.
 */
package com.solletix.core.viewmodels.detail;

import android.graphics.drawable.Drawable;

import com.solletix.core.R;
import com.solletix.core.extensions.BuyProductViewExtension;
import com.solletix.core.extensions.BuyProductViewExtensionPoint;
import com.solletix.core.library.datasources.purchasecontext.ProductPurchaseContext;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent;
import com.solletix.core.library.reactive.helpers.collection.SomethingChangedEvent;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.util.F;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.library.util.Tuple3;
import com.solletix.core.models.catalog.products.ActionableProduct;
import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.core.models.catalog.products.ProductPair;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.ProductConfigurator;
import com.solletix.core.viewmodels.VariableProductConfigurator;
import com.solletix.core.viewmodels.base.CollectionViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurableItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Contains business logic for the "buy-product"-section in the product details screen,
 * e.g. rendering option configuration buttons and an add-to-cart button.
 */
public class BuyProductViewModel implements CollectionViewModel<ProductConfigurationButtonViewModel>, BuyProductViewExtensionPoint {

	private final Resources resources;
	private final StorefrontApiController storefrontApiController;
	private final StoreConfiguration storeConfiguration;
	private ProductConfigurationButtonViewModel.Factory buttonViewModelFactory;
	private ProductPurchaseContext productPurchaseContext;
	private final Observable<ProductConfigurator> configurator;
	private final Observable<Integer> stateObservable;
	private final ExtensionManager<BuyProductViewExtensionPoint, BuyProductViewExtension> extensionManager;
	private final PublishSubject<CollectionChangeEvent> collectionChangesSubject;
	private final List<ConfigurableItem> configurableItems;
	/**
	 * Button view models cached by list index; cleared together with configurableItems so an index
	 * never returns a model built for an older item list.
	 */
	private final Map<Integer, ProductConfigurationButtonViewModel> viewModels;
	private final PublishSubject<BuyProductEvent> buyProductSubject;
	/**
	 * Click subscriptions of the button view models for the current binding; bind() clears and
	 * replaces it.
	 */
	private CompositeDisposable configVMSubs;
	/**
	 * Remembers each button view model's click subscription so repeated getObject calls for one
	 * index do not subscribe twice.
	 */
	private HashMap<ProductConfigurationButtonViewModel, Disposable> subsByConfigViewModel;
	/**
	 * A BehaviorSubject, so a subscriber arriving after the items loaded still receives the latest
	 * value; it only ever emits true.
	 */
	private final BehaviorSubject<Boolean> configurationsLoaded = BehaviorSubject.create();
	public final PublishSubject<Object> productAddedToCartSubject;
	/**
	 * Only the first product from the model stream is used, because of take(1) below.
	 */
	Observable<ProductInfo> productInfo;


	public BuyProductViewModel(
		Resources resources,
		StorefrontApiController storefrontApiController,
		StoreConfiguration storeConfiguration,
		ProductConfigurationButtonViewModel.Factory buttonViewModelFactory,
		Observable<ProductPair> model,
		ProductPurchaseContext productPurchaseContext,
		Observable<ProductConfigurator> configurator,
		Observable<Integer> stateObservable,
		ExtensionManager<BuyProductViewExtensionPoint, BuyProductViewExtension> extensionManager) {

		this.resources = resources;
		this.storefrontApiController = storefrontApiController;
		this.storeConfiguration = storeConfiguration;
		this.buttonViewModelFactory = buttonViewModelFactory;
		this.productPurchaseContext = productPurchaseContext;
		this.configurator = configurator;
		this.stateObservable = stateObservable;
		this.extensionManager = extensionManager;

		this.extensionManager.loadExtensions(this);

		collectionChangesSubject = PublishSubject.create();
		subsByConfigViewModel = new HashMap<>();
		this.configurableItems = new ArrayList<>();
		this.viewModels = new HashMap<>();
		buyProductSubject = PublishSubject.create();
		this.productAddedToCartSubject = PublishSubject.create();
		// switchMap drops the previous configurator's item stream whenever a new configurator
		// arrives; every item emission rebuilds the list and sends one SomethingChangedEvent.
		configurator.switchMap(ProductConfigurator::getConfigurableItems)
			.doOnNext(
				configurators -> {
					configurableItems.clear();
					viewModels.clear();
					// A null list leaves the collection empty, so getObjectCount returns 0.
					if (configurators != null) {
						configurableItems.addAll(configurators);
					}

					// Fires even for an empty or null list, so it signals that loading finished,
					// not that items exist.
					configurationsLoaded.onNext(true);
				})
			.map(items -> SomethingChangedEvent.INSTANCE)
			.subscribe(collectionChangesSubject);

		productInfo = model.switchMap(pair -> pair.product).take(1).cast(ProductInfo.class);
	}

	public String getAddedToCartMessage() {
		return resources.getString(R.string.buy_button_text_added_to_cart);
	}

	public String getNotificationConfirmationMessage() {
		return resources.getString(R.string.buy_button_text_we_will_notify_you);
	}

	public Observable<BuyProductViewExtensionPoint.BuyButtonState> getBuyButtonState() {

		// combineLatest emits only after all five sources have emitted once; the order of sources
		// must match the BuyButtonStateInfo constructor parameters, the last one filling
		// isBackInStockEnabledForAny.
		return Observable.combineLatest(
			productInfo,
			configurator.switchMap(ProductConfigurator::getConfigurationCouldYieldBuyableProduct),
			configurator.switchMap(ProductConfigurator::getConfigurationIsExistingProduct),
			configurator.switchMap(ProductConfigurator::getActionableProduct),
			configurator.switchMap(ProductConfigurator::getConfigurationCouldYieldNotifiableProduct),
			BuyButtonStateInfo::new)
			.map(info -> {
				// The notify button needs all three conditions: back-in-stock enabled for the
				// storefront, an existing product selected, and a selection that could yield a
				// notifiable product.
				boolean shouldShowNotifyButton = (storefrontApiController.getCurrentStorefront().getConfiguration().isBackInStockEnabled()) && info.isExistingProduct && info.isBackInStockEnabledForAny;

				// Keeps the highest-priority non-null state; nulls are skipped and, because the
				// comparison is strict, ties keep the earlier one, e.g. priorities 1, 3, 3 pick
				// the first state with priority 3.
				BuyProductViewExtensionPoint.BuyButtonState buttonState = F.reduce(
					extensionManager.callResult(extension -> extension.buyButtonState(info.productInfo, info.couldYieldBuyableProduct, shouldShowNotifyButton)),
					null,
					(a, b) -> {
						if (a == null) {
							return b;
						} else {
							return b != null && b.priority > a.priority ? b : a;
						}
					});

				// Thrown inside map, so subscribers get it as onError when no extension returned a
				// state.
				if (buttonState == null) {
					throw new IllegalStateException(
						"No BuyProductViewExtension provided a ButtonState. is there one registered in StoreConfiguration which always emits a value?");
				}

				return buttonState;
			});
	}

	@Override
	public Resources getResources() {
		return resources;
	}

	public Drawable getBuyButtonIcon() {
		return resources.getDrawable(R.string.asset_buy_button_icon);
	}

	@Override
	public int getObjectCount() {
		return configurableItems.size();
	}

	@Override
	public ProductConfigurationButtonViewModel getObject(int index) {
		ProductConfigurationButtonViewModel viewModel = viewModels.get(index);
		if (viewModel == null) {
			viewModel = buttonViewModelFactory.create(configurableItems.get(index), false);
			viewModels.put(index, viewModel);
		}

		// Subscribes again if no subscription exists or the old one was disposed, for example
		// after bind() cleared configVMSubs, so button clicks work again after rebinding.
		if (subsByConfigViewModel.containsKey(viewModel) == false || subsByConfigViewModel.get(viewModel).isDisposed()) {
			Observable<BuyProductEvent.OpenConfigurationSheetEvent> openConfigurationSheetEventObservable =
				viewModel
					.clickEvents()
					.map(unit -> new BuyProductEvent.OpenConfigurationSheetEvent(index, false));

			Disposable subscription = openConfigurationSheetEventObservable.subscribe(buyProductSubject::onNext);

			configVMSubs.add(subscription);

			subsByConfigViewModel.put(viewModel, subscription);
		}
		return viewModel;
	}

	@Override
	public Observable<CollectionChangeEvent> collectionChanges() {
		return collectionChangesSubject;
	}

	public Observable<Boolean> configurationsLoaded() {
		return configurationsLoaded;
	}

	public Observable<BuyProductEvent> buyProductEvents() {
		return buyProductSubject;
	}

	public Disposable bind(Observable<Unit> buyButtonClicks) {

		CompositeDisposable compositeDisposables = new CompositeDisposable();

		// Disposes the click subscriptions from a previous bind so that no button click is
		// delivered twice.
		if (configVMSubs != null) {
			configVMSubs.clear();
		}
		configVMSubs = new CompositeDisposable();

		// withLatestFrom drops buy clicks that arrive before the configurator has produced its
		// combined state.
		compositeDisposables.add(buyButtonClicks
			.withLatestFrom(
				configurator.switchMap(
					productConfigurator -> Observable.combineLatest(
						productConfigurator.getActionableProduct(),
						productConfigurator.getConfigurableItems(),
						productConfigurator.getUnconfiguredItems(),
						(optionalActionableProduct, configurableItems, unconfiguredItems) ->
							Tuple3.create(
								productConfigurator,
								optionalActionableProduct,
								unconfiguredItems.size() > 0 ? configurableItems.indexOf(unconfiguredItems.get(0)) : -1)
					)),
				(click, somethingElse) -> somethingElse
			).subscribe(data -> buyButtonClicked(data.second, data.third)));

		// Disposing the returned disposable ends the buy-click subscription and every button-click
		// subscription added through getObject.
		compositeDisposables.add(configVMSubs);

		return compositeDisposables;
	}

	/**
	 * Emits add-to-cart when a product is resolved and purchasable, back-in-stock notification
	 * when it is resolved but not purchasable, and opens the sheet on the first unconfigured item
	 * when no product is resolved; with index -1 nothing is emitted.
	 */
	private void buyButtonClicked(Optional<ActionableProduct> actionableProduct, Integer firstUnconfiguredItemIndex) {
		if (actionableProduct.isPresent()) {
			if (actionableProduct.get().getAvailability().isPurchaseAllowed()) {
				buyProductSubject.onNext(new BuyProductEvent.AddProductToCartEvent(actionableProduct.get(), productPurchaseContext, null));
			}
			else {
				buyProductSubject.onNext(new BuyProductEvent.NotifyWhenBackInStockEvent(actionableProduct.get(), null));
			}
		}
		else if (firstUnconfiguredItemIndex != -1) {
			buyProductSubject.onNext(new BuyProductEvent.OpenConfigurationSheetEvent(firstUnconfiguredItemIndex, true));
		}
	}

	public Observable<Boolean> getConfigurationButtonsVisibility() {
		// Buttons show only in state 0 with a VariableProductConfigurator. Before both sources
		// emit, the store's reserve-space flag is used, and distinctUntilChanged suppresses
		// repeats.
		return Observable
			.combineLatest(stateObservable, configurator, Tuple::create)
			.map(i -> i.first == 0 && i.second instanceof VariableProductConfigurator)
			.startWithItem(storeConfiguration.shouldReserveSpaceForConfiguration())
			.distinctUntilChanged();
	}

	public Observable<Object> productAddedToCart() {
		// This class never emits on the subject itself; subscribers see whatever is pushed into
		// the public productAddedToCartSubject field.
		return productAddedToCartSubject;
	}

	/**
	 * Holds one combined snapshot of the five latest values so the map step in getBuyButtonState
	 * can read them by name.
	 */
	class BuyButtonStateInfo {

		public ProductInfo productInfo;
		public boolean couldYieldBuyableProduct;
		public boolean isExistingProduct;
		public Optional<ActionableProduct> actionableProduct;
		public boolean isBackInStockEnabledForAny;

		public BuyButtonStateInfo(ProductInfo productInfo,
		                          boolean couldYieldBuyableProduct,
		                          boolean isExistingProduct,
		                          Optional<ActionableProduct> actionableProduct,
		                          boolean isBackInStockEnabledForAny) {
			this.productInfo = productInfo;
			this.couldYieldBuyableProduct = couldYieldBuyableProduct;
			this.isExistingProduct = isExistingProduct;
			this.actionableProduct = actionableProduct;
			this.isBackInStockEnabledForAny = isBackInStockEnabledForAny;
		}
	}

	/**
	 * Holds the injected, screen-independent dependencies; create() adds the per-screen streams
	 * and purchase context to build each view model.
	 */
	public static class Factory {
		private final Resources resources;
		private final ProductConfigurationButtonViewModel.Factory buttonViewModelFactory;
		private final ExtensionManager<BuyProductViewExtensionPoint, BuyProductViewExtension> extensionManager;
		private final StorefrontApiController storefrontApiController;
		private final StoreConfiguration storeConfiguration;

		@Inject
		public Factory(Resources resources,
		               StorefrontApiController storefrontApiController,
		               ProductConfigurationButtonViewModel.Factory buttonViewModelFactory,
		               ExtensionManager<BuyProductViewExtensionPoint, BuyProductViewExtension> extensionManager,
		               StoreConfiguration storeConfiguration) {
			this.resources = resources;
			this.buttonViewModelFactory = buttonViewModelFactory;
			this.extensionManager = extensionManager;
			this.storefrontApiController = storefrontApiController;
			this.storeConfiguration = storeConfiguration;
		}

		public BuyProductViewModel create(
			Observable<ProductPair> model,
			ProductPurchaseContext productPurchaseContext,
			Observable<ProductConfigurator> configuratorObservable,
			Observable<Integer> stateObservable) {


			// The dependencies are passed in the order of BuyProductViewModel's constructor, which
			// differs from this factory's own parameter order.
			return new BuyProductViewModel(resources, storefrontApiController, storeConfiguration, buttonViewModelFactory, model, productPurchaseContext, configuratorObservable, stateObservable, extensionManager);
		}
	}
}
