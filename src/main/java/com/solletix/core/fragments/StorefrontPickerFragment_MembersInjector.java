/*
 * Sets the six injected fields of a StorefrontPickerFragment from six providers kept by the
 * constructor. injectMembers calls get on each provider in the order the fragment declares the
 * fields. Each result goes to a static setter that assigns one field, so every field holds a
 * resolved value rather than a provider. The values have to be in place before the fragment first
 * reads viewModel, whose Dependencies take five of them; the sixth, the analytics tracker, is read
 * in onResume.
 */
package com.solletix.core.fragments;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of an existing StorefrontPickerFragment. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class StorefrontPickerFragment_MembersInjector implements MembersInjector<StorefrontPickerFragment> {
  /**
   * The providers stay unresolved until injectMembers runs, so building the injector resolves
   * nothing.
   */
  private final Provider<StorefrontApiController> storeFrontControllerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Preferences> androidPreferencesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * The parameters follow the fragment's field order: controller, API service, resources,
   * preferences, account manager, tracker.
   */
  public StorefrontPickerFragment_MembersInjector(Provider<StorefrontApiController> storeFrontControllerProvider, Provider<ApiService> apiServiceProvider, Provider<Resources> resourcesProvider, Provider<Preferences> androidPreferencesProvider, Provider<AccountManager> accountManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.storeFrontControllerProvider = storeFrontControllerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.resourcesProvider = resourcesProvider;
    this.androidPreferencesProvider = androidPreferencesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Builds the same object as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<StorefrontPickerFragment> create(Provider<StorefrontApiController> storeFrontControllerProvider, Provider<ApiService> apiServiceProvider, Provider<Resources> resourcesProvider, Provider<Preferences> androidPreferencesProvider, Provider<AccountManager> accountManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new StorefrontPickerFragment_MembersInjector(storeFrontControllerProvider, apiServiceProvider, resourcesProvider, androidPreferencesProvider, accountManagerProvider, analyticsTrackerProvider);
  }

  /**
   * Every call resolves each provider again, so injecting the same fragment twice overwrites each
   * field with whatever the providers return then.
   */
  @Override
  public void injectMembers(StorefrontPickerFragment instance) {
    injectStoreFrontController(instance, storeFrontControllerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectAndroidPreferences(instance, androidPreferencesProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectStoreFrontController(StorefrontPickerFragment instance, StorefrontApiController storeFrontController) {
    // The controller, API service, resources, preferences and account manager set by these setters
    // go into the view model's Dependencies the first time the fragment reads viewModel. An
    // assignment made after that point does not reach a view model that already exists.
    instance.storeFrontController = storeFrontController;
  }

  public static void injectApiService(StorefrontPickerFragment instance, ApiService apiService) {
    // Like every setter here, it writes a single field and can be called alone without touching
    // the others.
    instance.apiService = apiService;
  }

  public static void injectResources(StorefrontPickerFragment instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectAndroidPreferences(StorefrontPickerFragment instance, Preferences androidPreferences) {
    instance.androidPreferences = androidPreferences;
  }

  public static void injectAccountManager(StorefrontPickerFragment instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectAnalyticsTracker(StorefrontPickerFragment instance, AnalyticsTracker analyticsTracker) {
    // The fragment calls this tracker in onResume, so it must be set before the fragment resumes.
    instance.analyticsTracker = analyticsTracker;
  }
}
