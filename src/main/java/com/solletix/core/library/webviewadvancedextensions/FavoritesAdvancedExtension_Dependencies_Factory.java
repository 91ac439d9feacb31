/*
 * Builds the Dependencies holder of FavoritesAdvancedExtension for Dagger from three providers:
 * the product repository, the wish-list data controller and the main-thread scheduler. get()
 * fetches each one once, in that order, and passes them to newInstance.
 */
package com.solletix.core.library.webviewadvancedextensions;

import com.solletix.core.library.wishlist.DefaultUserWishListDataController;
import com.solletix.core.repositories.ProductRepository;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * Builds a new FavoritesAdvancedExtension.Dependencies from its providers on every get().
 */
public final class FavoritesAdvancedExtension_Dependencies_Factory implements Factory<FavoritesAdvancedExtension.Dependencies> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<DefaultUserWishListDataController> wishListDataControllerProvider;

  private final Provider<Scheduler> mainThreadProvider;

  /**
   * Only stores the providers; none is called before get().
   */
  public FavoritesAdvancedExtension_Dependencies_Factory(Provider<ProductRepository> productRepositoryProvider, Provider<DefaultUserWishListDataController> wishListDataControllerProvider, Provider<Scheduler> mainThreadProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.wishListDataControllerProvider = wishListDataControllerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public FavoritesAdvancedExtension.Dependencies get() {
    // Builds a fresh holder per call. Whether the wish-list controller inside is shared depends on
    // how its provider is scoped.
    return newInstance(productRepositoryProvider.get(), wishListDataControllerProvider.get(), mainThreadProvider.get());
  }

  public static FavoritesAdvancedExtension_Dependencies_Factory create(Provider<ProductRepository> productRepositoryProvider, Provider<DefaultUserWishListDataController> wishListDataControllerProvider, Provider<Scheduler> mainThreadProvider) {
    return new FavoritesAdvancedExtension_Dependencies_Factory(productRepositoryProvider, wishListDataControllerProvider, mainThreadProvider);
  }

  /**
   * Passes the values by position to the Dependencies constructor, for callers that already hold
   * all three.
   */
  public static FavoritesAdvancedExtension.Dependencies newInstance(ProductRepository productRepository, DefaultUserWishListDataController wishListDataController, Scheduler mainThread) {
    return new FavoritesAdvancedExtension.Dependencies(productRepository, wishListDataController, mainThread);
  }
}
