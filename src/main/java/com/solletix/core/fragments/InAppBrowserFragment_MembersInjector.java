/*
 * Sets the five injected fields of an InAppBrowserFragment from Dagger providers, either all at
 * once through injectMembers or one at a time through the static inject methods. The injector
 * keeps one provider per field and no other state. On each call, injectMembers asks every provider
 * for a value and hands it to the matching static setter, which writes the fragment's field
 * directly.
 */
package com.solletix.core.fragments;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.viewmodels.InAppBrowserViewModel;
import dagger.MembersInjector;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Fills the injectable fields of an InAppBrowserFragment that already exists: its view model
 * factory, the store theme and configuration, the analytics tracker and the main thread scheduler.
 */
public final class InAppBrowserFragment_MembersInjector implements MembersInjector<InAppBrowserFragment> {
  /**
   * Each provider is kept rather than its value, so a fragment injected later gets whatever the
   * provider supplies at that moment.
   */
  private final Provider<InAppBrowserViewModel.Factory> viewModelFactoryProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Scheduler> mainThreadProvider;

  /**
   * The mainThread qualifier on the last parameter selects the Scheduler bound under that name;
   * create carries the same qualifier, so both entry points ask for the same binding.
   */
  public InAppBrowserFragment_MembersInjector(
      Provider<InAppBrowserViewModel.Factory> viewModelFactoryProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      @Named("mainThread") Provider<Scheduler> mainThreadProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  /**
   * Forwards to the constructor with the providers in the same order, so callers never need the
   * constructor itself.
   */
  public static MembersInjector<InAppBrowserFragment> create(
      Provider<InAppBrowserViewModel.Factory> viewModelFactoryProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      @Named("mainThread") Provider<Scheduler> mainThreadProvider) {
    return new InAppBrowserFragment_MembersInjector(viewModelFactoryProvider, storeThemeProvider, storeConfigurationProvider, analyticsTrackerProvider, mainThreadProvider);
  }

  @Override
  public void injectMembers(InAppBrowserFragment instance) {
    // The five writes are independent of one another, so their order has no effect on the result;
    // nothing here checks a value before it is stored.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectMainThread(instance, mainThreadProvider.get());
  }

  /**
   * Assigns the fragment's field directly, so that field can't be private in InAppBrowserFragment;
   * a caller that already holds a factory can set it without any provider.
   */
  public static void injectViewModelFactory(InAppBrowserFragment instance,
      InAppBrowserViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectStoreTheme(InAppBrowserFragment instance,
      StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  public static void injectStoreConfiguration(InAppBrowserFragment instance,
      StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  public static void injectAnalyticsTracker(InAppBrowserFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectMainThread(InAppBrowserFragment instance,
      @Named("mainThread") Scheduler mainThread) {
    instance.mainThread = mainThread;
  }
}
