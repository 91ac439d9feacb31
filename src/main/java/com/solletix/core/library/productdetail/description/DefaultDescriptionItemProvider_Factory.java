/*
 * Holds one provider for each constructor parameter of DefaultDescriptionItemProvider, set once by
 * the constructor or by create(). get() resolves five of them at call time and passes the results
 * in constructor order. The product list view model provider goes through unresolved, because that
 * constructor parameter is itself a Provider.
 */
package com.solletix.core.library.productdetail.description;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionGlanceItemViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new DefaultDescriptionItemProvider on every get(). The product list view model is handed over as its provider, so each related-products row gets its own list.
 */
public final class DefaultDescriptionItemProvider_Factory implements Factory<DefaultDescriptionItemProvider> {
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ProductDescriptionGlanceItemViewModel.Factory> glanceItemViewModelFactoryProvider;

  /**
   * Never called here; DefaultDescriptionItemProvider calls get() on it in productListItem, once
   * for each product list row.
   */
  private final Provider<ProductListFragmentViewModel> productListFragmentViewModelProvider;

  private final Provider<PDVKeyActionButtonsViewModel.Factory> keyActionButtonsViewModelFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Takes providers rather than values, so no dependency is resolved until get() runs.
   */
  public DefaultDescriptionItemProvider_Factory(Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<ProductDescriptionGlanceItemViewModel.Factory> glanceItemViewModelFactoryProvider,
      Provider<ProductListFragmentViewModel> productListFragmentViewModelProvider,
      Provider<PDVKeyActionButtonsViewModel.Factory> keyActionButtonsViewModelFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.resourcesProvider = resourcesProvider;
    this.glanceItemViewModelFactoryProvider = glanceItemViewModelFactoryProvider;
    this.productListFragmentViewModelProvider = productListFragmentViewModelProvider;
    this.keyActionButtonsViewModelFactoryProvider = keyActionButtonsViewModelFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public DefaultDescriptionItemProvider get() {
    // The argument order must match the Kotlin constructor: store configuration, resources, glance
    // factory, product list provider, key action factory, tracker. The five get() calls also run
    // in that order on each call. Whether two providers built this way share those dependencies
    // depends only on the providers.
    return new DefaultDescriptionItemProvider(storeConfigurationProvider.get(), resourcesProvider.get(), glanceItemViewModelFactoryProvider.get(), productListFragmentViewModelProvider, keyActionButtonsViewModelFactoryProvider.get(), analyticsTrackerProvider.get());
  }

  public static DefaultDescriptionItemProvider_Factory create(Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<ProductDescriptionGlanceItemViewModel.Factory> glanceItemViewModelFactoryProvider,
      Provider<ProductListFragmentViewModel> productListFragmentViewModelProvider,
      Provider<PDVKeyActionButtonsViewModel.Factory> keyActionButtonsViewModelFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // Same result as the constructor, with the providers taken in the same order.
    return new DefaultDescriptionItemProvider_Factory(storeConfigurationProvider, resourcesProvider, glanceItemViewModelFactoryProvider, productListFragmentViewModelProvider, keyActionButtonsViewModelFactoryProvider, analyticsTrackerProvider);
  }
}
