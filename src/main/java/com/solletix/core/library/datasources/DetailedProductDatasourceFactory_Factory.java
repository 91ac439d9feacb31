/*
 * Builds DetailedProductDatasourceFactory by drawing one value from each of seven providers and
 * passing them positionally to its constructor. create only stores the providers. Each get() draws
 * from all seven and returns a new factory, which callers use to turn a spec into a product
 * datasource.
 */
package com.solletix.core.library.datasources;

import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.wishlist.UserWishListDataController;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.repositories.ProductSelectionRepository;
import com.solletix.core.repositories.RelatedProductsRepository;
import com.solletix.core.repositories.UserProductListRepository;
import com.solletix.core.util.CrashReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds DetailedProductDatasourceFactory from its providers; unscoped.
 */
public final class DetailedProductDatasourceFactory_Factory implements Factory<DetailedProductDatasourceFactory> {
  private final Provider<ProductSelectionRepository> productSelectionRepositoryProvider;

  /**
   * The product repository is the one dependency that every datasource kind made by the built
   * factory receives.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Used only for cart specs: the built factory passes it to CartProductsDatasource, which finds
   * the cart from the spec's identifier.
   */
  private final Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider;

  private final Provider<UserProductListRepository> userProductListRepositoryProvider;

  /**
   * Used only when the spec is a RelatedProductsDatasource.Spec.
   */
  private final Provider<RelatedProductsRepository> relatedProductsRepositoryProvider;

  private final Provider<UserWishListDataController> userWishListDataControllerProvider;

  /**
   * Takes the providers in the order that get() passes their values: selection repository, product
   * repository, crash reporter, cart coordinator factory, user list repository, related products
   * repository, wish list controller.
   */
  public DetailedProductDatasourceFactory_Factory(Provider<ProductSelectionRepository> productSelectionRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<CrashReporter> crashReporterProvider, Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider, Provider<UserProductListRepository> userProductListRepositoryProvider, Provider<RelatedProductsRepository> relatedProductsRepositoryProvider, Provider<UserWishListDataController> userWishListDataControllerProvider) {
    this.productSelectionRepositoryProvider = productSelectionRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.cartCoordinatorFactoryProvider = cartCoordinatorFactoryProvider;
    this.userProductListRepositoryProvider = userProductListRepositoryProvider;
    this.relatedProductsRepositoryProvider = relatedProductsRepositoryProvider;
    this.userWishListDataControllerProvider = userWishListDataControllerProvider;
  }

  @Override
  public DetailedProductDatasourceFactory get() {
    // Each call asks all seven providers in order, so a provider that throws here fails the whole
    // get() before any datasource exists.
    return new DetailedProductDatasourceFactory(productSelectionRepositoryProvider.get(), productRepositoryProvider.get(), crashReporterProvider.get(), cartCoordinatorFactoryProvider.get(), userProductListRepositoryProvider.get(), relatedProductsRepositoryProvider.get(), userWishListDataControllerProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is built until get() is called.
   */
  public static DetailedProductDatasourceFactory_Factory create(Provider<ProductSelectionRepository> productSelectionRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<CrashReporter> crashReporterProvider, Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider, Provider<UserProductListRepository> userProductListRepositoryProvider, Provider<RelatedProductsRepository> relatedProductsRepositoryProvider, Provider<UserWishListDataController> userWishListDataControllerProvider) {
    return new DetailedProductDatasourceFactory_Factory(productSelectionRepositoryProvider, productRepositoryProvider, crashReporterProvider, cartCoordinatorFactoryProvider, userProductListRepositoryProvider, relatedProductsRepositoryProvider, userWishListDataControllerProvider);
  }
}
