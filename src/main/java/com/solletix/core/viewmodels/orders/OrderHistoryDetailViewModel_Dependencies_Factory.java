/*
 * Lets Dagger assemble OrderHistoryDetailViewModel.Dependencies from ten providers. The
 * constructor and create() only store the providers. get() resolves each one in turn and hands the
 * values to newInstance, which calls the Dependencies constructor. Because newInstance is public
 * and static, the same bundle can be built from ready-made values without any provider. Nothing is
 * cached: each get() returns a fresh Dependencies holding whatever objects the providers hand back
 * at that moment.
 */
package com.solletix.core.viewmodels.orders;

import android.content.Context;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.CountriesApiController;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.OrderRepository;
import com.solletix.core.repositories.ProductRepository;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * Builds a new OrderHistoryDetailViewModel.Dependencies from its providers on every get().
 */
public final class OrderHistoryDetailViewModel_Dependencies_Factory implements Factory<OrderHistoryDetailViewModel.Dependencies> {
  /**
   * Providers are kept unresolved until get(); the field order mirrors the parameters of the
   * Dependencies constructor.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<OrderRepository> repositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<CountriesApiController> countriesApiControllerProvider;

  /**
   * Supplies the scheduler that Dependencies stores as mainThread, on which the view model
   * delivers the order and its component.
   */
  private final Provider<Scheduler> mainThreadProvider;

  /**
   * Providers are taken in the order of the Dependencies constructor, with context before
   * resources. Callers that wire arguments by position must keep this sequence, or the types will
   * not line up.
   */
  public OrderHistoryDetailViewModel_Dependencies_Factory(Provider<Context> contextProvider, Provider<Resources> resourcesProvider, Provider<OrderRepository> repositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<ImageService> imageServiceProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<AccountManager> accountManagerProvider, Provider<CountriesApiController> countriesApiControllerProvider, Provider<Scheduler> mainThreadProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.repositoryProvider = repositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.countriesApiControllerProvider = countriesApiControllerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public OrderHistoryDetailViewModel.Dependencies get() {
    // Each provider's get() is called once per call, in parameter order. A provider that throws
    // stops the build before any Dependencies is created.
    return newInstance(contextProvider.get(), resourcesProvider.get(), repositoryProvider.get(), productRepositoryProvider.get(), imageServiceProvider.get(), storefrontApiControllerProvider.get(), storeConfigurationProvider.get(), accountManagerProvider.get(), countriesApiControllerProvider.get(), mainThreadProvider.get());
  }

  /**
   * Same as the constructor, offered as a static method so callers can obtain the factory without
   * new.
   */
  public static OrderHistoryDetailViewModel_Dependencies_Factory create(Provider<Context> contextProvider, Provider<Resources> resourcesProvider, Provider<OrderRepository> repositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<ImageService> imageServiceProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<AccountManager> accountManagerProvider, Provider<CountriesApiController> countriesApiControllerProvider, Provider<Scheduler> mainThreadProvider) {
    return new OrderHistoryDetailViewModel_Dependencies_Factory(contextProvider, resourcesProvider, repositoryProvider, productRepositoryProvider, imageServiceProvider, storefrontApiControllerProvider, storeConfigurationProvider, accountManagerProvider, countriesApiControllerProvider, mainThreadProvider);
  }

  /**
   * Builds Dependencies directly; the ten arguments are passed through unchanged and in the same
   * order.
   */
  public static OrderHistoryDetailViewModel.Dependencies newInstance(Context context, Resources resources, OrderRepository repository, ProductRepository productRepository, ImageService imageService, StorefrontApiController storefrontApiController, StoreConfiguration storeConfiguration, AccountManager accountManager, CountriesApiController countriesApiController, Scheduler mainThread) {
    return new OrderHistoryDetailViewModel.Dependencies(context, resources, repository, productRepository, imageService, storefrontApiController, storeConfiguration, accountManager, countriesApiController, mainThread);
  }
}
