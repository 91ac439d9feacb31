/*
 * Builds LookbookVideoProductDrawerViewModel.Factory from two providers kept since construction.
 * Each get resolves both providers and passes them to the Factory constructor. create is a static
 * shortcut to the constructor.
 */
package com.solletix.core.viewmodels.lookbooks;

import com.solletix.core.library.datasources.ProductDatasourceFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds LookbookVideoProductDrawerViewModel.Factory from its providers; unscoped.
 */
public final class LookbookVideoProductDrawerViewModel_Factory_Factory implements Factory<LookbookVideoProductDrawerViewModel.Factory> {
  private final Provider<LookbookVideoProductItemViewModel.Factory> itemViewModelFactoryProvider;

  private final Provider<ProductDatasourceFactory> productDatasourceFactoryProvider;

  /**
   * The providers are stored without checks, so a null one fails with a NullPointerException on
   * the first get.
   */
  public LookbookVideoProductDrawerViewModel_Factory_Factory(Provider<LookbookVideoProductItemViewModel.Factory> itemViewModelFactoryProvider, Provider<ProductDatasourceFactory> productDatasourceFactoryProvider) {
    this.itemViewModelFactoryProvider = itemViewModelFactoryProvider;
    this.productDatasourceFactoryProvider = productDatasourceFactoryProvider;
  }

  @Override
  public LookbookVideoProductDrawerViewModel.Factory get() {
    // Both providers are resolved again on every call, so whether calls share instances depends on
    // the providers' scopes.
    return new LookbookVideoProductDrawerViewModel.Factory(itemViewModelFactoryProvider.get(), productDatasourceFactoryProvider.get());
  }

  /**
   * Takes the same two providers in constructor order and only forwards them.
   */
  public static LookbookVideoProductDrawerViewModel_Factory_Factory create(Provider<LookbookVideoProductItemViewModel.Factory> itemViewModelFactoryProvider, Provider<ProductDatasourceFactory> productDatasourceFactoryProvider) {
    return new LookbookVideoProductDrawerViewModel_Factory_Factory(itemViewModelFactoryProvider, productDatasourceFactoryProvider);
  }
}
