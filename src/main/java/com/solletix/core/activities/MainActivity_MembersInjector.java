/*
 * Implements Dagger's MembersInjector for an existing MainActivity. It keeps one Provider per
 * injected field, and injectMembers assigns each field in turn. Four fields receive the value
 * their provider returns at injection time. viewModelProvider receives the Provider itself, so the
 * activity calls get() later, in onCreate. The static inject methods set one field each and can
 * also be called on their own.
 */
package com.solletix.core.activities;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.viewmodels.MainActivityViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a MainActivity that already exists. The fields are
 * assigned directly, so they must stay visible within this package and must not be final.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The providers are kept, so every injectMembers call asks them again. Whether that yields a new
   * object depends on how each provider is bound.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<NotificationsApiController> notificationsApiControllerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<MainActivityViewModel> viewModelProvider;

  public MainActivity_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<NotificationsApiController> notificationsApiControllerProvider,
      Provider<Resources> resourcesProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<MainActivityViewModel> viewModelProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.notificationsApiControllerProvider = notificationsApiControllerProvider;
    this.resourcesProvider = resourcesProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Same as the constructor, but returned as the MembersInjector interface.
   */
  public static MembersInjector<MainActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<NotificationsApiController> notificationsApiControllerProvider,
      Provider<Resources> resourcesProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<MainActivityViewModel> viewModelProvider) {
    return new MainActivity_MembersInjector(analyticsTrackerProvider, notificationsApiControllerProvider, resourcesProvider, storeThemeProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each get() here runs at injection time, before MainActivity.onCreate goes on past its inject
    // call.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectNotificationsApiController(instance, notificationsApiControllerProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
    // Hands over the provider unresolved, so no view model exists until MainActivity calls get().
    injectViewModelProvider(instance, viewModelProvider);
  }

  public static void injectAnalyticsTracker(MainActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectNotificationsApiController(MainActivity instance, NotificationsApiController notificationsApiController) {
    instance.notificationsApiController = notificationsApiController;
  }

  public static void injectResources(MainActivity instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectStoreTheme(MainActivity instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  public static void injectViewModelProvider(MainActivity instance, Provider<MainActivityViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
