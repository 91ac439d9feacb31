/*
 * Dagger members injector for CartPromotionPopoverFragment that sets its view model factory, store
 * theme and analytics tracker. create wraps the three providers, and injectMembers takes one value
 * from each and assigns it through the static helpers. These helpers write package-visible fields,
 * so the fragment's fields must not become private. The fragment calls the injection in onCreate,
 * before it builds its view model or its views.
 */
package com.solletix.core.fragments;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.viewmodels.cart.CartPromotionPopoverViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartPromotionPopoverFragment_MembersInjector implements MembersInjector<CartPromotionPopoverFragment> {
  private final Provider<CartPromotionPopoverViewModel.Factory> viewModelFactoryProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public CartPromotionPopoverFragment_MembersInjector(
      Provider<CartPromotionPopoverViewModel.Factory> viewModelFactoryProvider,
      Provider<StoreTheme> storeThemeProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<CartPromotionPopoverFragment> create(
      Provider<CartPromotionPopoverViewModel.Factory> viewModelFactoryProvider,
      Provider<StoreTheme> storeThemeProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new CartPromotionPopoverFragment_MembersInjector(viewModelFactoryProvider, storeThemeProvider, analyticsTrackerProvider);
  }

  // Sets the factory first, then the theme, then the tracker. Each value comes from its provider
  // on this call and is not cached by the injector.
  @Override
  public void injectMembers(CartPromotionPopoverFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  // Each static helper sets exactly one field, so callers can fill a single dependency without the
  // providers.
  public static void injectViewModelFactory(CartPromotionPopoverFragment instance,
      CartPromotionPopoverViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectStoreTheme(CartPromotionPopoverFragment instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  public static void injectAnalyticsTracker(CartPromotionPopoverFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
