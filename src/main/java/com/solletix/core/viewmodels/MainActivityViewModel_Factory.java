/*
 * Supplies the main activity's view model in two steps. get() first asks twelve providers for the
 * constructor's dependencies and builds the view model, then asks the thirteenth for the
 * main-thread scheduler and assigns it through the members injector. Because the scheduler arrives
 * after the constructor returns, code the constructor runs cannot use it yet. The thirteen
 * providers are fixed at creation and shared by every view model this factory makes. What each
 * get() returns depends on those providers' own bindings.
 */
package com.solletix.core.viewmodels;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.datacore.CacheController;
import com.solletix.core.library.launch.MainActivityState;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.util.ProfileImageManager;
import com.solletix.core.library.wishlist.DefaultUserWishListDataController;
import com.solletix.core.util.CrashReporter;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new MainActivityViewModel on every get(), then
 * sets its injected mainThread field.
 */
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<MainActivityState.Machine> stateMachineProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<VisitorManager> visitorManagerProvider;

  private final Provider<NotificationsApiController> notificationsApiControllerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<ProfileImageManager> profileImageManagerProvider;

  private final Provider<StorefrontApiController> storeFrontApiControllerProvider;

  private final Provider<CacheController> cacheControllerProvider;

  private final Provider<DefaultUserWishListDataController> userWishListDataControllerProvider;

  /**
   * The only dependency not passed to the constructor; it is held for the field injection that
   * get() performs after construction.
   */
  private final Provider<Scheduler> mainThreadProvider;

  /**
   * Keeps the providers without calling them; nothing is built until get().
   */
  public MainActivityViewModel_Factory(
      Provider<MainActivityState.Machine> stateMachineProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<VisitorManager> visitorManagerProvider,
      Provider<NotificationsApiController> notificationsApiControllerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<ProfileImageManager> profileImageManagerProvider,
      Provider<StorefrontApiController> storeFrontApiControllerProvider,
      Provider<CacheController> cacheControllerProvider,
      Provider<DefaultUserWishListDataController> userWishListDataControllerProvider,
      Provider<Scheduler> mainThreadProvider) {
    this.stateMachineProvider = stateMachineProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.visitorManagerProvider = visitorManagerProvider;
    this.notificationsApiControllerProvider = notificationsApiControllerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.profileImageManagerProvider = profileImageManagerProvider;
    this.storeFrontApiControllerProvider = storeFrontApiControllerProvider;
    this.cacheControllerProvider = cacheControllerProvider;
    this.userWishListDataControllerProvider = userWishListDataControllerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // The argument order must match MainActivityViewModel's constructor. Every provider is asked
    // on each call, so each view model gets whatever fresh or shared instances the bindings give.
    MainActivityViewModel instance = new MainActivityViewModel(stateMachineProvider.get(), preferencesProvider.get(), accountManagerProvider.get(), visitorManagerProvider.get(), notificationsApiControllerProvider.get(), analyticsTrackerProvider.get(), developerPreferencesProvider.get(), crashReporterProvider.get(), profileImageManagerProvider.get(), storeFrontApiControllerProvider.get(), cacheControllerProvider.get(), userWishListDataControllerProvider.get());
    // Must come after construction, because injectMainThread writes the field on an existing
    // instance. Without this line the returned view model would never receive the scheduler.
    MainActivityViewModel_MembersInjector.injectMainThread(instance, mainThreadProvider.get());
    // The view model is returned only once both steps are done, so callers of get() always see
    // mainThread set to the provider's value.
    return instance;
  }

  /**
   * Static entry point taking the same thirteen providers in the constructor's order, the last one
   * being the scheduler for field injection.
   */
  public static MainActivityViewModel_Factory create(
      Provider<MainActivityState.Machine> stateMachineProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<VisitorManager> visitorManagerProvider,
      Provider<NotificationsApiController> notificationsApiControllerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<ProfileImageManager> profileImageManagerProvider,
      Provider<StorefrontApiController> storeFrontApiControllerProvider,
      Provider<CacheController> cacheControllerProvider,
      Provider<DefaultUserWishListDataController> userWishListDataControllerProvider,
      Provider<Scheduler> mainThreadProvider) {
    return new MainActivityViewModel_Factory(stateMachineProvider, preferencesProvider, accountManagerProvider, visitorManagerProvider, notificationsApiControllerProvider, analyticsTrackerProvider, developerPreferencesProvider, crashReporterProvider, profileImageManagerProvider, storeFrontApiControllerProvider, cacheControllerProvider, userWishListDataControllerProvider, mainThreadProvider);
  }
}
