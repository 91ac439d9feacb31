/*
 * Lets Dagger build OrderHistoryOverviewViewModel.Dependencies from seven providers. The
 * constructor and create() store them without resolving them. get() resolves each provider in turn
 * and passes the values to newInstance, which calls the Dependencies constructor. No instance is
 * kept, so each get() yields a new bundle built from whatever the providers return.
 */
package com.solletix.core.viewmodels.orders;

import android.content.Context;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.OrderRepository;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * Builds a new OrderHistoryOverviewViewModel.Dependencies from its providers on every get().
 */
public final class OrderHistoryOverviewViewModel_Dependencies_Factory implements Factory<OrderHistoryOverviewViewModel.Dependencies> {
  /**
   * Providers are resolved only inside get(). The field order follows the Dependencies parameters,
   * with resources before context.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderRepository> repositoryProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  /**
   * Supplies the scheduler that Dependencies stores as mainThread, on which the view model
   * delivers the results of page loads.
   */
  private final Provider<Scheduler> mainThreadProvider;

  /**
   * The parameter order must match newInstance and the Dependencies constructor, because all three
   * pass values by position.
   */
  public OrderHistoryOverviewViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider, Provider<Context> contextProvider, Provider<OrderRepository> repositoryProvider, Provider<ImageService> imageServiceProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<Scheduler> mainThreadProvider) {
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public OrderHistoryOverviewViewModel.Dependencies get() {
    // Each provider's get() is called once per call. An exception from any provider means no
    // Dependencies is built.
    return newInstance(resourcesProvider.get(), contextProvider.get(), repositoryProvider.get(), imageServiceProvider.get(), storefrontApiControllerProvider.get(), storeConfigurationProvider.get(), mainThreadProvider.get());
  }

  /**
   * Static route to the constructor, taking the same providers in the same order.
   */
  public static OrderHistoryOverviewViewModel_Dependencies_Factory create(Provider<Resources> resourcesProvider, Provider<Context> contextProvider, Provider<OrderRepository> repositoryProvider, Provider<ImageService> imageServiceProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<Scheduler> mainThreadProvider) {
    return new OrderHistoryOverviewViewModel_Dependencies_Factory(resourcesProvider, contextProvider, repositoryProvider, imageServiceProvider, storefrontApiControllerProvider, storeConfigurationProvider, mainThreadProvider);
  }

  /**
   * Builds Dependencies directly from values already resolved, passing them through unchanged and
   * in the same order.
   */
  public static OrderHistoryOverviewViewModel.Dependencies newInstance(Resources resources, Context context, OrderRepository repository, ImageService imageService, StorefrontApiController storefrontApiController, StoreConfiguration storeConfiguration, Scheduler mainThread) {
    return new OrderHistoryOverviewViewModel.Dependencies(resources, context, repository, imageService, storefrontApiController, storeConfiguration, mainThread);
  }
}
