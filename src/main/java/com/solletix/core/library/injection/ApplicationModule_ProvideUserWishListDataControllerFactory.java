/*
 * Supplies the UserWishListDataController interface to the injection graph: each get() takes a
 * DefaultUserWishListDataController from its provider and lets the held ApplicationModule return
 * the interface value, which must not be null. Consumers depend on the interface, while the
 * concrete controller comes from its own binding.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.wishlist.DefaultUserWishListDataController;
import com.solletix.core.library.wishlist.UserWishListDataController;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.provideUserWishListDataController: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideUserWishListDataControllerFactory implements Factory<UserWishListDataController> {
  private final ApplicationModule module;

  /**
   * Asked for a concrete controller on every get(); whether that is a new or a shared instance is
   * decided by this provider's binding, not here.
   */
  private final Provider<DefaultUserWishListDataController> defaultUserWishListDataControllerProvider;

  public ApplicationModule_ProvideUserWishListDataControllerFactory(ApplicationModule module,
      Provider<DefaultUserWishListDataController> defaultUserWishListDataControllerProvider) {
    this.module = module;
    this.defaultUserWishListDataControllerProvider = defaultUserWishListDataControllerProvider;
  }

  @Override
  public UserWishListDataController get() {
    // The provider is called before the module, and a null result from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserWishListDataController(defaultUserWishListDataControllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserWishListDataController> create(ApplicationModule module,
      Provider<DefaultUserWishListDataController> defaultUserWishListDataControllerProvider) {
    return new ApplicationModule_ProvideUserWishListDataControllerFactory(module, defaultUserWishListDataControllerProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideUserWishListDataController}.
   */
  public static UserWishListDataController proxyProvideUserWishListDataController(ApplicationModule instance, DefaultUserWishListDataController defaultUserWishListDataController) {
    // Takes the concrete controller directly and skips the null check.
    return instance.provideUserWishListDataController(defaultUserWishListDataController);
  }
}
