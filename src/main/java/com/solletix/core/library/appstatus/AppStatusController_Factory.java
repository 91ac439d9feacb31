/*
 * Builds AppStatusController for the Dagger graph from eight provided values. The providers are
 * held from construction, and get() reads each of them once and passes the results into the
 * controller's constructor.
 */
package com.solletix.core.library.appstatus;

import android.content.Context;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.reactive.RxOkHttpWrapper;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new AppStatusController on every get().
 */
public final class AppStatusController_Factory implements Factory<AppStatusController> {
  /**
   * The fields keep the constructor's parameter order, which is also the order in which get()
   * passes them on.
   */
  private final Provider<RxOkHttpWrapper> rxOkHttpWrapperProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<Scheduler> computationProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  public AppStatusController_Factory(
      Provider<RxOkHttpWrapper> rxOkHttpWrapperProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Scheduler> computationProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider) {
    this.rxOkHttpWrapperProvider = rxOkHttpWrapperProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.computationProvider = computationProvider;
    // Swapping these two assignments, or the two scheduler arguments in create(), would still
    // compile and hand the controller its schedulers the wrong way round.
    this.mainThreadProvider = mainThreadProvider;
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
  }

  @Override
  public AppStatusController get() {
    // The @Singleton on AppStatusController is not enforced here; keeping one instance is up to
    // the component that holds this factory.
    return new AppStatusController(rxOkHttpWrapperProvider.get(), storeConfigurationProvider.get(), computationProvider.get(), mainThreadProvider.get(), contextProvider.get(), accountManagerProvider.get(), storefrontApiControllerProvider.get(), developerPreferencesProvider.get());
  }

  /**
   * The parameters come in the same order as the constructor's. Like the constructor, this only
   * stores the providers, so no dependency is created until get().
   */
  public static AppStatusController_Factory create(
      Provider<RxOkHttpWrapper> rxOkHttpWrapperProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Scheduler> computationProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider) {
    return new AppStatusController_Factory(rxOkHttpWrapperProvider, storeConfigurationProvider, computationProvider, mainThreadProvider, contextProvider, accountManagerProvider, storefrontApiControllerProvider, developerPreferencesProvider);
  }
}
