/*
 * Holds one provider per injected field of the messaging service. injectMembers asks each provider
 * once and writes each value into the service through the static inject methods. Those methods can
 * also be called on their own to set a single field without going through the providers. The
 * static create() builds the injector from six providers.
 */
package com.solletix.core.services;

import android.content.Context;
import com.solletix.core.library.analytics.MiddlewareAnalytics;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.util.CrashReporter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a SolletixFirebaseMessagingService that already exists. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class SolletixFirebaseMessagingService_MembersInjector implements MembersInjector<SolletixFirebaseMessagingService> {
  private final Provider<Resources> resourcesProvider;

  /**
   * The service builds its launch intent, notification channel and notification with the Context
   * supplied here, not with the service instance.
   */
  private final Provider<Context> contextProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<NotificationsApiController> notificationsApiControllerProvider;

  private final Provider<MiddlewareAnalytics> middlewareAnalyticsProvider;

  public SolletixFirebaseMessagingService_MembersInjector(Provider<Resources> resourcesProvider, Provider<Context> contextProvider, Provider<StoreTheme> storeThemeProvider, Provider<CrashReporter> crashReporterProvider, Provider<NotificationsApiController> notificationsApiControllerProvider, Provider<MiddlewareAnalytics> middlewareAnalyticsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.notificationsApiControllerProvider = notificationsApiControllerProvider;
    this.middlewareAnalyticsProvider = middlewareAnalyticsProvider;
  }

  /**
   * Returns the injector typed as the interface, so callers depend only on MembersInjector and not
   * on this class.
   */
  public static MembersInjector<SolletixFirebaseMessagingService> create(Provider<Resources> resourcesProvider, Provider<Context> contextProvider, Provider<StoreTheme> storeThemeProvider, Provider<CrashReporter> crashReporterProvider, Provider<NotificationsApiController> notificationsApiControllerProvider, Provider<MiddlewareAnalytics> middlewareAnalyticsProvider) {
    return new SolletixFirebaseMessagingService_MembersInjector(resourcesProvider, contextProvider, storeThemeProvider, crashReporterProvider, notificationsApiControllerProvider, middlewareAnalyticsProvider);
  }

  /**
   * Each field is set in declaration order, once per call. Calling again reads every provider
   * again and overwrites all six fields, and a provider that throws leaves the fields after it
   * untouched.
   */
  @Override
  public void injectMembers(SolletixFirebaseMessagingService instance) {
    injectResources(instance, resourcesProvider.get());
    injectContext(instance, contextProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    injectNotificationsApiController(instance, notificationsApiControllerProvider.get());
    injectMiddlewareAnalytics(instance, middlewareAnalyticsProvider.get());
  }

  /**
   * Each static setter writes one field with whatever it is given and nothing else, replacing any
   * earlier value. injectMembers goes through these setters, so a single field can be set the same
   * way without the providers.
   */
  public static void injectResources(SolletixFirebaseMessagingService instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectContext(SolletixFirebaseMessagingService instance, Context context) {
    instance.context = context;
  }

  public static void injectStoreTheme(SolletixFirebaseMessagingService instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  public static void injectCrashReporter(SolletixFirebaseMessagingService instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectNotificationsApiController(SolletixFirebaseMessagingService instance, NotificationsApiController notificationsApiController) {
    instance.notificationsApiController = notificationsApiController;
  }

  public static void injectMiddlewareAnalytics(SolletixFirebaseMessagingService instance, MiddlewareAnalytics middlewareAnalytics) {
    instance.middlewareAnalytics = middlewareAnalytics;
  }
}
