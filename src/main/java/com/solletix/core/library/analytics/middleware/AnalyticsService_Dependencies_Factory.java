/*
 * Supplies AnalyticsService.Dependencies, the bundle of app services that AnalyticsService,
 * AnalyticsStorage and AnalyticsUploader each take in their constructors. The constructor stores
 * ten providers but resolves none of them. Each get() asks every provider once and passes the ten
 * results to a fresh Dependencies. The storage reads its preferences and the uploader its
 * ApiService from whatever these providers hand out. The static create() does the same as calling
 * the constructor.
 */
package com.solletix.core.library.analytics.middleware;

import android.content.Context;
import com.solletix.core.library.analytics.AppInstanceIdManager;
import com.solletix.core.library.analytics.SessionManager;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.stores.StoreConfiguration;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new
 * AnalyticsService.Dependencies on every get().
 */
public final class AnalyticsService_Dependencies_Factory implements Factory<AnalyticsService.Dependencies> {
  private final Provider<Context> contextProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  /**
   * ApiService is what AnalyticsUploader calls, through dependencies.apiService.global, to post
   * events.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Three providers share the type Provider<String>: version name, package name and version code.
   * Only their position tells them apart, so swapping them here, in the constructor or in get()
   * still compiles but mixes the values up.
   */
  private final Provider<String> versionNameProvider;

  private final Provider<String> packageNameProvider;

  private final Provider<String> versionCodeProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppInstanceIdManager> appInstanceIdManagerProvider;

  public AnalyticsService_Dependencies_Factory(
      Provider<Context> contextProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<String> versionNameProvider,
      Provider<String> packageNameProvider,
      Provider<String> versionCodeProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppInstanceIdManager> appInstanceIdManagerProvider) {
    this.contextProvider = contextProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.versionNameProvider = versionNameProvider;
    this.packageNameProvider = packageNameProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appInstanceIdManagerProvider = appInstanceIdManagerProvider;
  }

  @Override
  public AnalyticsService.Dependencies get() {
    // The arguments must follow the Dependencies constructor order exactly. Nothing is cached
    // here, so a provider that builds a new object does so again on every get().
    return new AnalyticsService.Dependencies(
        contextProvider.get(),
        mainThreadProvider.get(),
        storeConfigurationProvider.get(),
        apiServiceProvider.get(),
        preferencesProvider.get(),
        versionNameProvider.get(),
        packageNameProvider.get(),
        versionCodeProvider.get(),
        sessionManagerProvider.get(),
        appInstanceIdManagerProvider.get());
  }

  /**
   * This is the static equivalent of the constructor, with the same parameter order, and it keeps
   * no shared factory instance.
   */
  public static AnalyticsService_Dependencies_Factory create(
      Provider<Context> contextProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<String> versionNameProvider,
      Provider<String> packageNameProvider,
      Provider<String> versionCodeProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppInstanceIdManager> appInstanceIdManagerProvider) {
    return new AnalyticsService_Dependencies_Factory(
        contextProvider,
        mainThreadProvider,
        storeConfigurationProvider,
        apiServiceProvider,
        preferencesProvider,
        versionNameProvider,
        packageNameProvider,
        versionCodeProvider,
        sessionManagerProvider,
        appInstanceIdManagerProvider);
  }
}
