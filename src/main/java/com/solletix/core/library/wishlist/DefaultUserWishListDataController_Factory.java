/*
 * Builds the wish-list controller by drawing one value from each of eight providers every time get
 * is called. The values go to the constructor in the order the fields are declared. The providers
 * are stored at construction and read only in get, so each get call results in a new controller.
 * create is a static shortcut for the constructor.
 */
package com.solletix.core.library.wishlist;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.encryption.SecurePreferences;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.repositories.UserWishListRepository;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds DefaultUserWishListDataController from the account manager, the wish-list repository, the product repository, the main-thread scheduler, the secure preferences, the analytics tracker, the store configuration and the storefront controller, in constructor order.
 */
public final class DefaultUserWishListDataController_Factory implements Factory<DefaultUserWishListDataController> {
  /**
   * One provider per constructor parameter, kept as given. None is read until get.
   */
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<UserWishListRepository> repositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * Fills the parameter the controller marks with the mainThread name. The controller moves
   * wish-list results and the follow-up reads after a toggle onto this scheduler.
   */
  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<SecurePreferences> securePreferencesProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  /**
   * Only stores the providers; nothing is built or checked here.
   */
  public DefaultUserWishListDataController_Factory(Provider<AccountManager> accountManagerProvider, Provider<UserWishListRepository> repositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<Scheduler> mainThreadProvider, Provider<SecurePreferences> securePreferencesProvider, Provider<AnalyticsTracker> trackerProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<StorefrontApiController> storefrontApiControllerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.securePreferencesProvider = securePreferencesProvider;
    this.trackerProvider = trackerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
  }

  @Override
  public DefaultUserWishListDataController get() {
    // Calls each provider's get once per call, left to right, and passes the results to the
    // constructor in the same order. This method keeps no instance, so two calls give two
    // controllers.
    return new DefaultUserWishListDataController(accountManagerProvider.get(), repositoryProvider.get(), productRepositoryProvider.get(), mainThreadProvider.get(), securePreferencesProvider.get(), trackerProvider.get(), storeConfigurationProvider.get(), storefrontApiControllerProvider.get());
  }

  /**
   * Same as calling the constructor with the same providers in the same order.
   */
  public static DefaultUserWishListDataController_Factory create(Provider<AccountManager> accountManagerProvider, Provider<UserWishListRepository> repositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<Scheduler> mainThreadProvider, Provider<SecurePreferences> securePreferencesProvider, Provider<AnalyticsTracker> trackerProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<StorefrontApiController> storefrontApiControllerProvider) {
    return new DefaultUserWishListDataController_Factory(accountManagerProvider, repositoryProvider, productRepositoryProvider, mainThreadProvider, securePreferencesProvider, trackerProvider, storeConfigurationProvider, storefrontApiControllerProvider);
  }
}
