/*
 * Builds the launch state machine from eighteen injected providers, one for each argument of the
 * MainActivityState.Machine constructor. The constructor and create() only store the providers, so
 * no dependency is created until get() runs. get() then asks every provider once, in field order,
 * and passes the results by position. The field order must therefore match the Machine
 * constructor's parameter order; adding, removing or reordering a dependency means changing the
 * fields, both parameter lists and the argument list in get() together. Whether two Machines share
 * a dependency instance depends only on what each provider returns, because the factory itself
 * caches nothing.
 */
package com.solletix.core.library.launch;

import android.content.Context;
import com.solletix.core.extensions.DeeplinkingServiceProvider;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.appstatus.AppStatusController;
import com.solletix.core.library.datacore.CacheController;
import com.solletix.core.library.deeplinks.DeeplinkApiController;
import com.solletix.core.library.experiments.ExperimentManager;
import com.solletix.core.library.onboarding.OnboardingController;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.ILocationRepository;
import com.solletix.core.util.CrashReporter;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;
import java.util.concurrent.Callable;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new MainActivityState.Machine on every get().
 */
public final class MainActivityState_Machine_Factory implements Factory<MainActivityState.Machine> {
  /**
   * The first positional argument of the Machine. Each field keeps its provider unresolved until
   * get() is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<AppStatusController> appStatusControllerProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<DeeplinkApiController> deeplinkApiControllerProvider;

  /**
   * This supplies the Rx Scheduler that becomes the Machine's eighth argument. Which thread it
   * runs on is set by the binding that feeds this provider, not here.
   */
  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<CacheController> cacheControllerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  /**
   * The provider yields a Callable<Long>, not a number. The Machine can call it whenever it needs
   * the current time, rather than getting one value fixed when it was built.
   */
  private final Provider<Callable<Long>> systemTimeProvider;

  /**
   * A Provider whose value is itself a DeeplinkingServiceProvider. get() unwraps only the outer
   * layer and hands the inner object to the Machine as it is.
   */
  private final Provider<DeeplinkingServiceProvider> deeplinkingServiceProviderProvider;

  private final Provider<ILocationRepository> locationRepositoryProvider;

  private final Provider<OnboardingController> onboardingControllerProvider;

  /**
   * Only stores the providers and calls none of them. Nothing checks for null, so a null provider
   * shows up only as a NullPointerException on the first get().
   */
  public MainActivityState_Machine_Factory(
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<AppStatusController> appStatusControllerProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<DeeplinkApiController> deeplinkApiControllerProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<CacheController> cacheControllerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Callable<Long>> systemTimeProvider,
      Provider<DeeplinkingServiceProvider> deeplinkingServiceProviderProvider,
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<OnboardingController> onboardingControllerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourcesProvider = resourcesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.appStatusControllerProvider = appStatusControllerProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.deeplinkApiControllerProvider = deeplinkApiControllerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.cacheControllerProvider = cacheControllerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.experimentManagerProvider = experimentManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.systemTimeProvider = systemTimeProvider;
    this.deeplinkingServiceProviderProvider = deeplinkingServiceProviderProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.onboardingControllerProvider = onboardingControllerProvider;
  }

  /**
   * Each call builds a new Machine and asks all eighteen providers again.
   */
  @Override
  public MainActivityState.Machine get() {
    // Java evaluates the arguments left to right. If one provider throws, no Machine is built and
    // the providers after it are not asked. For example, a failure in cacheControllerProvider, the
    // ninth argument, leaves the last nine untouched.
    return new MainActivityState.Machine(contextProvider.get(), preferencesProvider.get(), resourcesProvider.get(), storeConfigurationProvider.get(), appStatusControllerProvider.get(), storefrontApiControllerProvider.get(), deeplinkApiControllerProvider.get(), mainThreadProvider.get(), cacheControllerProvider.get(), crashReporterProvider.get(), analyticsTrackerProvider.get(), developerPreferencesProvider.get(), experimentManagerProvider.get(), accountManagerProvider.get(), systemTimeProvider.get(), deeplinkingServiceProviderProvider.get(), locationRepositoryProvider.get(), onboardingControllerProvider.get());
  }

  /**
   * A static route to the same constructor. It caches nothing, so two calls give two factories
   * that hold the same providers.
   */
  public static MainActivityState_Machine_Factory create(
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<AppStatusController> appStatusControllerProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<DeeplinkApiController> deeplinkApiControllerProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<CacheController> cacheControllerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Callable<Long>> systemTimeProvider,
      Provider<DeeplinkingServiceProvider> deeplinkingServiceProviderProvider,
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<OnboardingController> onboardingControllerProvider) {
    return new MainActivityState_Machine_Factory(contextProvider, preferencesProvider, resourcesProvider, storeConfigurationProvider, appStatusControllerProvider, storefrontApiControllerProvider, deeplinkApiControllerProvider, mainThreadProvider, cacheControllerProvider, crashReporterProvider, analyticsTrackerProvider, developerPreferencesProvider, experimentManagerProvider, accountManagerProvider, systemTimeProvider, deeplinkingServiceProviderProvider, locationRepositoryProvider, onboardingControllerProvider);
  }
}
