/*
 * Gives Dagger a way to build the Dependencies bundle of the onboarding push-notification screen.
 * The constructor and create() only store the seven providers; create() simply forwards to the
 * constructor. get() asks each provider once, in the argument order of Dependencies, and passes
 * the results straight in. Nothing is cached here, so whether two get() calls share a Resources,
 * Preferences or other object depends only on what each provider returns.
 */
package com.solletix.core.viewmodels.onboarding;

import android.content.Context;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory that builds new OnboardingPushNotificationsViewModel.Dependencies on every get(); the scheduler is the main-thread one.
 */
public final class OnboardingPushNotificationsViewModel_Dependencies_Factory implements Factory<OnboardingPushNotificationsViewModel.Dependencies> {
  /**
   * Providers are held unresolved, so nothing is fetched until get() runs.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<NotificationsApiController> notificationsApiControllerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  /**
   * Supplies the Scheduler passed as the last constructor argument of Dependencies; which
   * scheduler that is depends on the binding behind this provider.
   */
  private final Provider<Scheduler> mainThreadProvider;

  public OnboardingPushNotificationsViewModel_Dependencies_Factory(
      Provider<Resources> resourcesProvider,
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<NotificationsApiController> notificationsApiControllerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Scheduler> mainThreadProvider) {
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.notificationsApiControllerProvider = notificationsApiControllerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public OnboardingPushNotificationsViewModel.Dependencies get() {
    // The argument order must match the Dependencies constructor: resources, context, preferences,
    // analytics tracker, notifications controller, store configuration, scheduler.
    return new OnboardingPushNotificationsViewModel.Dependencies(resourcesProvider.get(), contextProvider.get(), preferencesProvider.get(), analyticsTrackerProvider.get(), notificationsApiControllerProvider.get(), storeConfigurationProvider.get(), mainThreadProvider.get());
  }

  /**
   * Static entry point that wraps the same providers, in the same order as the constructor, in a
   * new factory without resolving any of them.
   */
  public static OnboardingPushNotificationsViewModel_Dependencies_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<NotificationsApiController> notificationsApiControllerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Scheduler> mainThreadProvider) {
    return new OnboardingPushNotificationsViewModel_Dependencies_Factory(resourcesProvider, contextProvider, preferencesProvider, analyticsTrackerProvider, notificationsApiControllerProvider, storeConfigurationProvider, mainThreadProvider);
  }
}
