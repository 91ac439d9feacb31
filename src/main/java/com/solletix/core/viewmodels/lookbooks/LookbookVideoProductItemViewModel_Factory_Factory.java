/*
 * Builds a LookbookVideoProductItemViewModel.Factory for dependency injection. It holds one
 * javax.inject Provider for each constructor argument and asks each one for a value only when get
 * is called. The constructor, create and get all take the seven providers in the same order. That
 * order must match the factory constructor's parameter list. Nothing is cached here: every get
 * builds a new factory from fresh provider lookups, so any scoping comes from how the providers
 * are bound.
 */
package com.solletix.core.viewmodels.lookbooks;

import android.content.Context;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.wishlist.UserWishListDataController;
import com.solletix.core.viewmodels.ProductInfoViewModel;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory that builds LookbookVideoProductItemViewModel.Factory from its providers; unscoped.
 */
public final class LookbookVideoProductItemViewModel_Factory_Factory implements Factory<LookbookVideoProductItemViewModel.Factory> {
  private final Provider<ImageService> imageServiceProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  /**
   * Supplies the Scheduler passed fifth to the factory; which scheduler it yields depends on how
   * this provider is bound.
   */
  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider;

  private final Provider<UserWishListDataController> wishListDataControllerProvider;

  public LookbookVideoProductItemViewModel_Factory_Factory(Provider<ImageService> imageServiceProvider, Provider<Resources> resourcesProvider, Provider<Context> contextProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<Scheduler> mainThreadProvider, Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider, Provider<UserWishListDataController> wishListDataControllerProvider) {
    this.imageServiceProvider = imageServiceProvider;
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.productInfoViewModelFactoryProvider = productInfoViewModelFactoryProvider;
    this.wishListDataControllerProvider = wishListDataControllerProvider;
  }

  @Override
  public LookbookVideoProductItemViewModel.Factory get() {
    // Each call resolves all seven providers again, so a provider bound without a scope gives a
    // new instance per call.
    return new LookbookVideoProductItemViewModel.Factory(imageServiceProvider.get(), resourcesProvider.get(), contextProvider.get(), storefrontApiControllerProvider.get(), mainThreadProvider.get(), productInfoViewModelFactoryProvider.get(), wishListDataControllerProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get is called.
   */
  public static LookbookVideoProductItemViewModel_Factory_Factory create(Provider<ImageService> imageServiceProvider, Provider<Resources> resourcesProvider, Provider<Context> contextProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<Scheduler> mainThreadProvider, Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider, Provider<UserWishListDataController> wishListDataControllerProvider) {
    return new LookbookVideoProductItemViewModel_Factory_Factory(imageServiceProvider, resourcesProvider, contextProvider, storefrontApiControllerProvider, mainThreadProvider, productInfoViewModelFactoryProvider, wishListDataControllerProvider);
  }
}
