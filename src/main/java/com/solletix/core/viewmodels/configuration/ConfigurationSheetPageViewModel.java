/*
 * Backs one page of the configuration sheet: the list of choosable options for one configurable
 * item, plus a size-guide button. Nothing loads until bind() runs. bind() subscribes to the
 * configurator's options for the item, replaces the option list on each emission and signals a
 * change. Clicks on option indices become ConfigurationEvents, and size-guide clicks become in-app
 * browser requests. Both are pushed through subjects that callers read via configurationEvents()
 * and navigationRequests().
 */
package com.solletix.core.viewmodels.configuration;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.solletix.core.R;
import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent;
import com.solletix.core.library.reactive.helpers.collection.SomethingChangedEvent;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.models.settings.Storefront;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.InAppBrowserViewModel;
import com.solletix.core.viewmodels.ProductConfigurator;
import com.solletix.core.viewmodels.base.CollectionViewModel;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;
import com.solletix.core.viewmodels.helpers.navigationrequests.InAppBrowserRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

public class ConfigurationSheetPageViewModel implements CollectionViewModel<ConfigurableItemOptionViewModel> {

    /**
     * Filled only by bind(), so getObjectCount() returns 0 until the configurator's first emission
     * for this item.
     */
    private final List<ConfigurableItemOption> options;
    /**
     * Option view models keyed by list position. They are built lazily in getObject() and wiped
     * whenever the options list is replaced, so a cached entry always matches the option now at
     * its index.
     */
    private final SparseArray<ConfigurableItemOptionViewModel> viewModels;
    private final ConfigurableItem item;
    private final ProductConfigurator configurator;
    /**
     * Passed to each option view model. It also widens the click filter in bind(): when true, a
     * click yields an event whatever the option's state.
     */
    private final boolean resultingConfigurationMustBeValid;
    private final ConfigurableItemOptionViewModel.Factory optionViewModelFactory;
    /**
     * Computed once by the Factory from the current storefront; when true the size-guide button is
     * always hidden.
     */
    private final boolean isAffectingAppearance;
    private final boolean isUserInBuyFlow;
    private final Resources resources;
    private final boolean shouldShowProductInfoForConfigurationOptions;
    private final LastSelectedSizeStorage lastSelectedSizeStorage;

    /**
     * These are PublishSubjects, so subscribers see only values emitted after they subscribe;
     * subscribe before calling bind() to catch the first options load.
     */
    private final PublishSubject<CollectionChangeEvent> collectionChangeSubject;
    private final PublishSubject<ConfigurationSheetViewModel.ConfigurationEvent> configurationEventsSubject;
    private final PublishSubject<NavigationRequest> navigationRequestSubject;

    public ConfigurationSheetPageViewModel(ConfigurableItem item,
                                           ProductConfigurator configurator,
                                           boolean resultingConfigurationMustBeValid,
                                           ConfigurableItemOptionViewModel.Factory optionViewModelFactory,
                                           boolean isAffectingAppearance,
                                           boolean isUserInBuyFlow,
                                           Resources resources, boolean shouldShowProductInfoForConfigurationOptions, LastSelectedSizeStorage lastSelectedSizeStorage) {
        this.item = item;
        this.configurator = configurator;
        this.resultingConfigurationMustBeValid = resultingConfigurationMustBeValid;
        this.optionViewModelFactory = optionViewModelFactory;
        this.isAffectingAppearance = isAffectingAppearance;
        this.isUserInBuyFlow = isUserInBuyFlow;
        this.resources = resources;
        this.shouldShowProductInfoForConfigurationOptions = shouldShowProductInfoForConfigurationOptions;
        this.lastSelectedSizeStorage = lastSelectedSizeStorage;

        options = new ArrayList<>();
        viewModels = new SparseArray<>();

        collectionChangeSubject = PublishSubject.create();
        configurationEventsSubject = PublishSubject.create();
        navigationRequestSubject = PublishSubject.create();
    }

    public String getTitle() {
        return resources.getString(R.string.configuration_sheet_page_title_format, item.getTitle());
    }

    @Override
    public int getObjectCount() {
        return options.size();
    }

    @Override
    public ConfigurableItemOptionViewModel getObject(int index) {
        // The index must be below getObjectCount(). A miss builds the view model from the option
        // at that position and caches it until the next options reload.
        ConfigurableItemOptionViewModel viewModel = viewModels.get(index);
        if (viewModel == null) {
            viewModel = optionViewModelFactory.create(item, options.get(index), isUserInBuyFlow, resultingConfigurationMustBeValid);
            viewModels.put(index, viewModel);
        }
        return viewModel;
    }

    public String getConfigurableItemId() {
        return item.getId();
    }

    public Boolean isAffectingAppearance() {
        return isAffectingAppearance;
    }

    public Observable<Boolean> sizeGuideButtonVisibility() {
        // Otherwise the button is visible only when the first product-info emission carries a
        // non-null size-guide URL.
        if (isAffectingAppearance) {
            return Observable.just(false);
        } else {
            return getProductSizeGuideUrl().map(Optional::isPresent);
        }
    }

    public Observable<ConfigurationSheetViewModel.ConfigurationEvent> configurationEvents() {
        return configurationEventsSubject;
    }

    public Disposable bind(Observable<Integer> clickEvents,
                           Observable<Unit> sizeGuideButtonClicks) {
        CompositeDisposable bindingSubscriptions = new CompositeDisposable();

        // Both the options and the view-model cache are cleared before the new list is added, so
        // no stale view model survives a reload.
        Observable<SomethingChangedEvent> visibleChanges = configurator.getConfigurableOptions(item)
                .doOnNext(newOptions -> {
                    options.clear();
                    viewModels.clear();
                    options.addAll(newOptions);
                }).map(v -> SomethingChangedEvent.INSTANCE);

        bindingSubscriptions.add(visibleChanges.subscribe(collectionChangeSubject::onNext));

        // Each clicked index must be within the current options. The option's product info is read
        // once, and the choice is saved with the info's prefill bucket; the option's state stream
        // then decides whether events go out. An event passes when the state is AVAILABLE, or for
        // any state when resultingConfigurationMustBeValid is true. switchMap lets a newer click
        // cancel an older pending one, and while an option stays current each passing state emits
        // another event.
        Observable<ConfigurationSheetViewModel.ConfigurationEvent> configurationEvents =

                clickEvents
                        .switchMap(index -> options.get(index).getProductInfo().take(1).map(info -> Tuple.create(options.get(index), info)))
                        .doOnNext(o -> lastSelectedSizeStorage.saveSelectedOption(o.second.getPrefillBucket(), o.first, isAffectingAppearance, item.getId()))
                        .switchMap(v ->
                                v.first.getState().map(state -> Tuple.create(v.first, state))
                        )
                        .filter(v -> v.second.getState().equals(ConfigurableItemOption.State.AVAILABLE) || resultingConfigurationMustBeValid)
                        .map(v -> new ConfigurationSheetViewModel.ConfigurationEvent(item, v.first));

        bindingSubscriptions.add(configurationEvents.subscribe(configurationEventsSubject::onNext));

        // withLatestFrom drops clicks made before the URL lookup has emitted. An empty Optional
        // yields no request, so a product without a size-guide URL opens nothing.
        Observable<NavigationRequest> requests = sizeGuideButtonClicks
                .withLatestFrom(
                        getProductSizeGuideUrl(),
                        (u, o) -> o
                )
                .switchMap(
                        optional -> {
                            if (optional.isPresent())
                                return Observable.just(optional.get());
                            else
                                return Observable.empty();
                        }
                )
                .map(url -> new InAppBrowserRequest(new InAppBrowserViewModel.Settings(
                        url,
                        false,
                        resources.getString(R.string.product_detail_size_guide),
                        false,
                        false,
                        -1,
                        -1,
                        -1,
                        0
                )));

        bindingSubscriptions.add(
                requests.subscribe(navigationRequestSubject::onNext)
        );

        // The caller owns this composite; disposing it stops all three forwarding chains.
        return bindingSubscriptions;
    }

    @Override
    public Observable<CollectionChangeEvent> collectionChanges() {
        return collectionChangeSubject;
    }

    public String getSizeGuideButtonText() {
        return resources.getString(R.string.product_detail_size_guide);
    }

    public Drawable getSizeGuideButtonIcon() {
        return resources.getDrawable(new int[]{R.string.asset_chevron_right_extra_small});
    }

    public Observable<NavigationRequest> navigationRequests() {
        return navigationRequestSubject;
    }

    private Observable<Optional<String>> getProductSizeGuideUrl() {
        // Only the first product-info emission is used, and a null URL becomes an empty Optional.
        return configurator.getProductInfo().firstElement().toObservable()
                .map(product -> Optional.ofNullable(product.getSizeGuideUrl()));
    }

    public boolean shouldShowProductInfoForConfigurationOptions(){
        return shouldShowProductInfoForConfigurationOptions;
    }

    public static class Factory {
        private final Provider<ConfigurableItemOptionViewModel.Factory> optionViewModelFactoryProvider;
        private final Resources resources;
        private final StorefrontApiController storefrontApiController;
        private final LastSelectedSizeStorage lastSelectedSizeStorage;

        @Inject
        public Factory(Provider<ConfigurableItemOptionViewModel.Factory> optionViewModelFactoryProvider, Resources resources, StorefrontApiController storefrontApiController, LastSelectedSizeStorage lastSelectedSizeStorage) {
            this.optionViewModelFactoryProvider = optionViewModelFactoryProvider;
            this.resources = resources;
            this.storefrontApiController = storefrontApiController;
            this.lastSelectedSizeStorage = lastSelectedSizeStorage;
        }

        public ConfigurationSheetPageViewModel create(ConfigurableItem item, ProductConfigurator configurator, boolean resultingConfigurationMustBeValid, boolean isUserInBuyFlow, boolean shouldShowProductInfoForConfigurationOptions) {
            // With no current storefront the page counts as not affecting appearance; otherwise
            // the storefront configuration decides by item id.
            Storefront storefront = storefrontApiController.getCurrentStorefront();
            boolean isAffectingAppearance = storefront != null
                    && storefront.getConfiguration().isAttributeAffectingAppearance(item.getId());

            // An option view-model factory is fetched from the Provider for each page, while
            // resources and lastSelectedSizeStorage are shared.
            return new ConfigurationSheetPageViewModel(item, configurator, resultingConfigurationMustBeValid, optionViewModelFactoryProvider.get(), isAffectingAppearance, isUserInBuyFlow, resources, shouldShowProductInfoForConfigurationOptions, lastSelectedSizeStorage);
        }
    }
}
