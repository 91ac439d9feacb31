/*
 * Fills the injectable fields of an existing ShopContainerFragment from five providers, calling
 * get() on each once per injectMembers call. The crash reporter and resources are set through the
 * static methods of ContentItemContainerFragment_MembersInjector. The category repository, product
 * repository and store configuration are set through this class's own static methods. Each static
 * method is a single field write and can be called on its own.
 */
package com.solletix.core.fragments.navigation;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.repositories.CategoryRepository;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.util.CrashReporter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a ShopContainerFragment that already exists, those of its
 * ContentItemContainerFragment base first.
 */
public final class ShopContainerFragment_MembersInjector implements MembersInjector<ShopContainerFragment> {
  /**
   * One provider per field; a provider's get() is only called inside injectMembers.
   */
  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  /**
   * Stores the providers without calling them, so building the injector fetches nothing.
   */
  public ShopContainerFragment_MembersInjector(Provider<CrashReporter> crashReporterProvider, Provider<Resources> resourcesProvider, Provider<CategoryRepository> categoryRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.resourcesProvider = resourcesProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  public static MembersInjector<ShopContainerFragment> create(Provider<CrashReporter> crashReporterProvider, Provider<Resources> resourcesProvider, Provider<CategoryRepository> categoryRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    return new ShopContainerFragment_MembersInjector(crashReporterProvider, resourcesProvider, categoryRepositoryProvider, productRepositoryProvider, storeConfigurationProvider);
  }

  @Override
  public void injectMembers(ShopContainerFragment instance) {
    // Base fields first, then the three shop fields in the order declared. No write depends on
    // another.
    ContentItemContainerFragment_MembersInjector.injectCrashReporter(instance, crashReporterProvider.get());
    ContentItemContainerFragment_MembersInjector.injectResources(instance, resourcesProvider.get());
    injectCategoryRepository(instance, categoryRepositoryProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
  }

  public static void injectCategoryRepository(ShopContainerFragment instance, CategoryRepository categoryRepository) {
    // A direct write to the field, which therefore must be visible in this package.
    instance.categoryRepository = categoryRepository;
  }

  public static void injectProductRepository(ShopContainerFragment instance, ProductRepository productRepository) {
    // Replaces any earlier repository the instance held.
    instance.productRepository = productRepository;
  }

  public static void injectStoreConfiguration(ShopContainerFragment instance, StoreConfiguration storeConfiguration) {
    // Replaces any earlier store configuration the instance held.
    instance.storeConfiguration = storeConfiguration;
  }
}
