/*
 * Turns thirteen providers into AccountsMainViewModel instances. The constructor, or the static
 * create, only stores the providers. Each get() pulls a value from every provider except one and
 * passes the values to the view model's constructor in its parameter order. The content pages
 * provider is handed on as a provider, so no ContentPagesListViewModel is built when this factory
 * runs. The stored providers are the only state kept between calls.
 */
package com.solletix.core.viewmodels.accounts;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.CountriesApiController;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.util.BrandedMediaManager;
import com.solletix.core.library.util.TopLevelNavigationManager;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.AvatarViewModel;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new AccountsMainViewModel on every get().
 */
public final class AccountsMainViewModel_Factory implements Factory<AccountsMainViewModel> {
  /**
   * Resolved again on every get(). The Resources it yields also becomes the view model's public
   * resources property.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  /**
   * Both scheduler providers have the same type, so only their position tells them apart. This one
   * feeds the constructor's "computation" parameter, and the next one feeds its "mainThread"
   * parameter.
   */
  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Kept and passed on unresolved, because the view model's constructor takes a
   * Provider<ContentPagesListViewModel> rather than an instance.
   */
  private final Provider<ContentPagesListViewModel> contentPagesListViewModelProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<CountriesApiController> countriesApiControllerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<AvatarViewModel.Factory> avatarViewModelFactoryProvider;

  private final Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider;

  private final Provider<BrandedMediaManager> brandedMediaManagerProvider;

  /**
   * Only stores the providers; none of them is called before get().
   */
  public AccountsMainViewModel_Factory(Provider<Resources> resourcesProvider, Provider<AccountManager> accountManagerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> mainThreadProvider, Provider<CrashReporter> crashReporterProvider, Provider<ContentPagesListViewModel> contentPagesListViewModelProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<StoreTheme> storeThemeProvider, Provider<CountriesApiController> countriesApiControllerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<AvatarViewModel.Factory> avatarViewModelFactoryProvider, Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider, Provider<BrandedMediaManager> brandedMediaManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.contentPagesListViewModelProvider = contentPagesListViewModelProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.countriesApiControllerProvider = countriesApiControllerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.avatarViewModelFactoryProvider = avatarViewModelFactoryProvider;
    this.topLevelNavigationManagerProvider = topLevelNavigationManagerProvider;
    this.brandedMediaManagerProvider = brandedMediaManagerProvider;
  }

  @Override
  public AccountsMainViewModel get() {
    // Each call asks every provider again, so whether two view models share an AccountManager or a
    // scheduler depends on how those providers are scoped, not on this factory. The arguments
    // follow the Kotlin constructor's order. Because both schedulers are typed Scheduler, swapping
    // computationSchedulerProvider and mainThreadProvider here would still compile, but
    // navigationRequests() would then deliver on the computation scheduler.
    return new AccountsMainViewModel(resourcesProvider.get(), accountManagerProvider.get(), computationSchedulerProvider.get(), mainThreadProvider.get(), crashReporterProvider.get(), contentPagesListViewModelProvider, storeConfigurationProvider.get(), storeThemeProvider.get(), countriesApiControllerProvider.get(), analyticsTrackerProvider.get(), avatarViewModelFactoryProvider.get(), topLevelNavigationManagerProvider.get(), brandedMediaManagerProvider.get());
  }

  /**
   * Equivalent to the constructor: it keeps the providers without calling any of them.
   */
  public static AccountsMainViewModel_Factory create(Provider<Resources> resourcesProvider, Provider<AccountManager> accountManagerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> mainThreadProvider, Provider<CrashReporter> crashReporterProvider, Provider<ContentPagesListViewModel> contentPagesListViewModelProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<StoreTheme> storeThemeProvider, Provider<CountriesApiController> countriesApiControllerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<AvatarViewModel.Factory> avatarViewModelFactoryProvider, Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider, Provider<BrandedMediaManager> brandedMediaManagerProvider) {
    return new AccountsMainViewModel_Factory(resourcesProvider, accountManagerProvider, computationSchedulerProvider, mainThreadProvider, crashReporterProvider, contentPagesListViewModelProvider, storeConfigurationProvider, storeThemeProvider, countriesApiControllerProvider, analyticsTrackerProvider, avatarViewModelFactoryProvider, topLevelNavigationManagerProvider, brandedMediaManagerProvider);
  }
}
