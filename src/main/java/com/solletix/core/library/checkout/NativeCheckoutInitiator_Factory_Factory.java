/*
 * Builds the NativeCheckoutInitiator.Factory from eight providers, asking each one once per get().
 * That factory is then the one place initiators come from: its create() makes a new
 * NativeCheckoutInitiator for each cart, handing on the API service, the main-thread scheduler,
 * the account manager and the product line view model factory. Each get() here makes a separate
 * factory.
 */
package com.solletix.core.library.checkout;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.SessionManager;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.room.Database;
import com.solletix.core.library.stores.CountriesApiController;
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory that builds the NativeCheckoutInitiator.Factory; each get() makes a new one.
 */
public final class NativeCheckoutInitiator_Factory_Factory implements Factory<NativeCheckoutInitiator.Factory> {
  private final Provider<Database> dbProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * The Kotlin constructor takes this scheduler under the name "mainThread", so this provider must
   * be bound to that named scheduler; every initiator the factory makes delivers its session on
   * it.
   */
  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<CountriesApiController> countriesApiControllerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Each initiator made by the factory uses this to build one view model per product line of the
   * cart, and those lines become the session's order list.
   */
  private final Provider<ProductCartItemViewModel.Factory> productCartItemViewModelFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public NativeCheckoutInitiator_Factory_Factory(Provider<Database> dbProvider,
      Provider<ApiService> apiServiceProvider, Provider<Scheduler> mainThreadProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<CountriesApiController> countriesApiControllerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ProductCartItemViewModel.Factory> productCartItemViewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.dbProvider = dbProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.countriesApiControllerProvider = countriesApiControllerProvider;
    this.analyticsProvider = analyticsProvider;
    this.productCartItemViewModelFactoryProvider = productCartItemViewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Every provider is asked once per call, in constructor order, so any provider that makes new
   * objects gives this factory its own instances.
   */
  @Override
  public NativeCheckoutInitiator.Factory get() {
    return new NativeCheckoutInitiator.Factory(dbProvider.get(), apiServiceProvider.get(),
        mainThreadProvider.get(), accountManagerProvider.get(), countriesApiControllerProvider.get(),
        analyticsProvider.get(), productCartItemViewModelFactoryProvider.get(),
        sessionManagerProvider.get());
  }

  /**
   * Takes the eight providers in the same order as the constructor and adds nothing else.
   */
  public static NativeCheckoutInitiator_Factory_Factory create(Provider<Database> dbProvider,
      Provider<ApiService> apiServiceProvider, Provider<Scheduler> mainThreadProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<CountriesApiController> countriesApiControllerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ProductCartItemViewModel.Factory> productCartItemViewModelFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new NativeCheckoutInitiator_Factory_Factory(dbProvider, apiServiceProvider,
        mainThreadProvider, accountManagerProvider, countriesApiControllerProvider,
        analyticsProvider, productCartItemViewModelFactoryProvider, sessionManagerProvider);
  }
}
