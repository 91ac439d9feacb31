/*
 * Drives the whole configuration sheet, with one page per configurable item. Page view models are
 * created on demand, and their configuration events are merged into one shared subject. bind()
 * loads the items and tracks the visible page, and it writes each chosen option to the
 * configurator. Once every item is configured, or an appearance-affecting page is done outside the
 * buy flow, it signals a close after a short delay. getCurrentItemIndex() uses the same events to
 * move to the next unconfigured page.
 */
package com.solletix.core.viewmodels.configuration;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solletix.core.adapters.ConfigurationPagerAdapter;
import com.solletix.core.library.datasources.purchasecontext.BonusProductPurchaseContext;
import com.solletix.core.library.datasources.purchasecontext.ProductPurchaseContext;
import com.solletix.core.library.reactive.helpers.WithIndex;
import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent;
import com.solletix.core.library.reactive.helpers.collection.SomethingChangedEvent;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.viewmodels.ProductConfigurator;
import com.solletix.core.viewmodels.base.CollectionViewModel;
import com.solletix.core.viewmodels.detail.BuyProductEvent;
import com.solletix.core.viewmodels.helpers.Change;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class ConfigurationSheetViewModel implements CollectionViewModel<ConfigurationSheetPageViewModel> {
    /**
     * Milliseconds to wait, on the main-thread scheduler, between a configuration event and the
     * resulting page move or sheet close.
     */
    public static final int CONF_EVENT_TO_ACTION_DELAY = 100;

    private final List<ConfigurableItem> items;
    /**
     * Page view models keyed by page index. Each entry has a live subscription in
     * configurationEventsSubscriptions, and both are cleared together on reload and on unbind.
     */
    private final Map<Integer, ConfigurationSheetPageViewModel> viewModels;

    private final ProductConfigurator configurator;
    private final ConfigurationSheetPageViewModel.Factory pageViewModelFactory;
    private final boolean isUserInBuyFlow;
    private final ProductPurchaseContext productPurchaseContext;
    private final boolean shouldShowProductInfoForConfigurationOptions;
    private final Scheduler mainThreadScheduler;

    private final PublishSubject<ConfigurationEvent> configurationEventsSubject;
    private final CompositeDisposable configurationEventsSubscriptions;
    /**
     * Seeded with the page index from the opening event, so a current page exists before bind()
     * forwards the pager's index.
     */
    private final BehaviorSubject<Integer> visiblePageIndexSubject;
    private final PublishSubject<CollectionChangeEvent> collectionChangesSubject;
    private final PublishSubject<Object> closeSheetSubject;

    public ConfigurationSheetViewModel(ProductConfigurator configurator,
                                       BuyProductEvent.OpenConfigurationSheetEvent configurationSheetEvent,
                                       ProductPurchaseContext productPurchaseContext,
                                       Scheduler mainThreadScheduler,
                                       ConfigurationSheetPageViewModel.Factory pageViewModelFactory,
                                       boolean shouldShowProductInfoForConfigurationOptions) {
        this.configurator = configurator;
        this.mainThreadScheduler = mainThreadScheduler;
        this.pageViewModelFactory = pageViewModelFactory;

        // A sheet opened to continue until fully configured counts as buy flow, which keeps
        // appearance-affecting pages from closing it.
        this.isUserInBuyFlow = configurationSheetEvent.getContinueUntilFullyConfigured();
        this.productPurchaseContext = productPurchaseContext;
        this.shouldShowProductInfoForConfigurationOptions = shouldShowProductInfoForConfigurationOptions;

        items = new ArrayList<>();
        viewModels = new HashMap<>();

        configurationEventsSubject = PublishSubject.create();
        configurationEventsSubscriptions = new CompositeDisposable();
        visiblePageIndexSubject = BehaviorSubject.createDefault(configurationSheetEvent.getSelectedItemIndex());
        collectionChangesSubject = PublishSubject.create();
        closeSheetSubject = PublishSubject.create();
    }


    @Override
    public int getObjectCount() {
        return items.size();
    }

    @Override
    public ConfigurationSheetPageViewModel getObject(int index) {
        ConfigurationSheetPageViewModel viewModel = viewModels.get(index);
        if (viewModel == null) {
            // Bonus-product purchases are the only case where the page does not require the
            // resulting configuration to be valid.
            viewModel = pageViewModelFactory.create(
                    items.get(index),
                    configurator,
                    !(productPurchaseContext instanceof BonusProductPurchaseContext),
                    isUserInBuyFlow,
                    shouldShowProductInfoForConfigurationOptions
            );

            // Page creation can also be triggered by shouldCloseCurrentSheet(),
            // isAppearanceAffecting() and navigationRequests(), and each such page is subscribed
            // here too.
            Observable<ConfigurationEvent> events = viewModel.configurationEvents();
            Disposable subscription = events.subscribe(configurationEventsSubject::onNext);
            configurationEventsSubscriptions.add(subscription);

            viewModels.put(index, viewModel);
        }
        return viewModel;
    }

    @Override
    public Observable<CollectionChangeEvent> collectionChanges() {
        return collectionChangesSubject;
    }

    public Observable<Boolean> onCloseDuringBuyFlow() {
        return closeSheetSubject.map(o -> isUserInBuyFlow);
    }

    public Observable<Change<Integer>> getCurrentItemIndex() {
        // Each event waits CONF_EVENT_TO_ACTION_DELAY, then takes the latest next-unconfigured
        // index. Events arriving before any index exists are dropped, as are events while the
        // visible page should close the sheet. The stream starts with the current visible index.
        // The Change flag is tuple.first != 0 from the WithIndex pair, with the page index in
        // tuple.second.
        return configurationEventsSubject
                .delay(CONF_EVENT_TO_ACTION_DELAY, TimeUnit.MILLISECONDS, mainThreadScheduler)
                .withLatestFrom(
                        nextUnconfiguredAttribute(),
                        shouldCloseCurrentSheet(),
                        (conf, index, shouldClose) -> new Tuple<>(index, shouldClose))
                .filter(tuple -> !tuple.second)
                .map(tuple -> tuple.first)
                .startWith(visiblePageIndexSubject.take(1))
                .lift(new WithIndex<>())
                .map(tuple -> new Change<>(tuple.second, tuple.first != 0));
    }

    /**
     * Re-evaluated on every reload and every change to the unconfigured set. Observable.concat
     * flattens the inner just/empty results, so nothing is emitted when every item is configured.
     * Example: with four items, visible page 2 and items 0 and 3 unconfigured, pages 2 then 3 are
     * checked and 3 is emitted. If only item 0 is left, pages 2, 3 and 0 are checked and 0 is
     * emitted.
     */
    private Observable<Integer> nextUnconfiguredAttribute() {
        return Observable.concat(
                Observable.combineLatest(
                        collectionChanges().startWithItem(SomethingChangedEvent.INSTANCE),
                        configurator.getUnconfiguredItems(),
                        (event, unConfigured) -> {
                            // Search from the visible page onwards, wrapping around to the start
                            int index = visiblePageIndexSubject.hasValue() ? visiblePageIndexSubject.getValue() : 0;
                            // With no items the loop never runs, so the modulo never divides by
                            // zero.
                            for (int i = 0; i < items.size(); i++) {
                                int index2 = (i + index) % items.size();
                                if (unConfigured.contains(items.get(index2))) {
                                    return Observable.just(index2);
                                }
                            }

                            return Observable.empty();
                        }
                )
        );
    }

    private Observable<Boolean> shouldCloseCurrentSheet() {
        // True only when the visible page is in range, affects appearance and the user is not in
        // buy flow. Emits false before the first mapped value. Reading the page through
        // getObject() can create it.
        return visiblePageIndexSubject
                .map(index -> index < this.getObjectCount() ? this.getObject(index).isAffectingAppearance() : false)
                .map(affectAppearance -> affectAppearance && !isUserInBuyFlow)
                .startWithItem(false);
    }

    public Observable<Boolean> isAppearanceAffecting() {
        // Same check as shouldCloseCurrentSheet() without the buy-flow rule; an out-of-range index
        // reads as false.
        return visiblePageIndexSubject
                .map(index -> index < this.getObjectCount() ? this.getObject(index).isAffectingAppearance() : false);
    }

    public Disposable bind(ViewPager viewPager, Observable<Integer> visiblePageIndex, ConfigurationPagerAdapter adapter, TabLayout tabLayout) {
        CompositeDisposable bindingSubscriptions = new CompositeDisposable();
        // On unbind, page event subscriptions are disposed and the page cache emptied. clear()
        // rather than dispose() keeps the composite usable, so a later getObject() can add to it.
        bindingSubscriptions.add(Disposable.fromAction(() -> {
            configurationEventsSubscriptions.clear();
            viewModels.clear();
        }));

        // Each new item list drops all pages and their subscriptions before the items are
        // replaced. The pager adapter is then refreshed and the tabs rebuilt from the pager.
        Observable<SomethingChangedEvent> visibleChanges = configurator.getConfigurableItems()
                .doOnNext(newItems -> {
                    items.clear();
                    configurationEventsSubscriptions.clear();
                    viewModels.clear();
                    items.addAll(newItems);
                    adapter.notifyDataSetChanged();
                    tabLayout.setupWithViewPager(viewPager);
                }).map(v -> SomethingChangedEvent.INSTANCE);

        bindingSubscriptions.add(visibleChanges.subscribe(collectionChangesSubject::onNext));

        bindingSubscriptions.add(visiblePageIndex.subscribe(visiblePageIndexSubject::onNext));

        // The chosen option is written to the configurator before the unconfigured count and close
        // flag are read. The first event where all items are configured or the page should close
        // passes take(1), so the sheet closes at most once per bind, after the delay. If this
        // chain is disposed before finishing, closeSheetSubject is completed too.
        Observable<Object> closeSheet = configurationEventsSubject
                .doOnNext(event -> configurator.updateConfiguration(event.item, event.option))
                .withLatestFrom(
                        configurator.getUnconfiguredItems().map(list -> list.size() == 0),
                        shouldCloseCurrentSheet(),
                        (event, allSelected, shouldClose) -> new Tuple<>(allSelected, shouldClose))
                .filter(result -> result.second || result.first)
                .take(1)
                .delay(CONF_EVENT_TO_ACTION_DELAY, TimeUnit.MILLISECONDS, mainThreadScheduler)
                .cast(Object.class)
                .doOnDispose(closeSheetSubject::onComplete);

        bindingSubscriptions.add(closeSheet.subscribe(closeSheetSubject::onNext));

        return bindingSubscriptions;
    }

    public Observable<NavigationRequest> navigationRequests() {
        // Only the visible page's requests are forwarded: a page switch or reload builds a new
        // inner stream, and switchOnNext drops the old one. An out-of-range index forwards
        // nothing.
        return Observable.switchOnNext(
                Observable.combineLatest(
                        visiblePageIndexSubject,
                        collectionChangesSubject.startWithItem(SomethingChangedEvent.INSTANCE),
                        (index, changeEvent) -> index < this.getObjectCount() ?
                                this.getObject(index).navigationRequests() :
                                Observable.empty()
                ));

    }

    /**
     * Pairs an item with the option chosen for it; bind() hands both to updateConfiguration.
     */
    public static class ConfigurationEvent {
        public final ConfigurableItem item;
        public final ConfigurableItemOption option;

        public ConfigurationEvent(ConfigurableItem item, ConfigurableItemOption option) {
            this.item = item;
            this.option = option;
        }
    }

    public static class Factory {
        private final Provider<ConfigurationSheetPageViewModel.Factory> pageViewModelFactoryProvider;
        private final Scheduler mainThreadScheduler;

        @Inject
        public Factory(Provider<ConfigurationSheetPageViewModel.Factory> pageViewModelFactoryProvider, @Named("mainThread") Scheduler mainThreadScheduler) {
            this.pageViewModelFactoryProvider = pageViewModelFactoryProvider;
            this.mainThreadScheduler = mainThreadScheduler;
        }

        public ConfigurationSheetViewModel create(ProductConfigurator configurator, BuyProductEvent.OpenConfigurationSheetEvent eventData, ProductPurchaseContext productPurchaseContext, boolean shouldShowProductInfoForConfigurationOptions) {
            return new ConfigurationSheetViewModel(configurator, eventData, productPurchaseContext, mainThreadScheduler, pageViewModelFactoryProvider.get(), shouldShowProductInfoForConfigurationOptions);
        }
    }
}
