/*
 * Supplies VisitorManager to the dependency graph: create wraps the four providers, and each get()
 * asks every provider for one value and passes them straight to the constructor. Nothing is cached
 * here, so whether callers share one VisitorManager, or its dependencies, is settled by the
 * providers and the scope around this factory.
 */
package com.solletix.core.library.accounts;

import com.solletix.core.library.api.ApiService;
import io.reactivex.rxjava3.core.Scheduler;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds VisitorManager from the account manager, the account store, the API and the main-thread scheduler, in constructor order.
 */
public final class VisitorManager_Factory implements Factory<VisitorManager> {
  /**
   * The four providers are kept unresolved; none is asked for a value until get(), so building the
   * factory builds no dependency.
   */
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Scheduler> schedulerProvider;

  public VisitorManager_Factory(Provider<AccountManager> accountManagerProvider, Provider<AccountStore> accountStoreProvider, Provider<ApiService> apiServiceProvider, Provider<Scheduler> schedulerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public VisitorManager get() {
    return new VisitorManager(accountManagerProvider.get(), accountStoreProvider.get(), apiServiceProvider.get(), schedulerProvider.get());
  }

  public static VisitorManager_Factory create(Provider<AccountManager> accountManagerProvider, Provider<AccountStore> accountStoreProvider, Provider<ApiService> apiServiceProvider, Provider<Scheduler> schedulerProvider) {
    return new VisitorManager_Factory(accountManagerProvider, accountStoreProvider, apiServiceProvider, schedulerProvider);
  }
}
