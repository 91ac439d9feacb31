/*
 * Sets the three injected fields of a ProductDetailFragment from Dagger providers, through
 * injectMembers or through the static per-field methods. The view model entry is a provider of
 * providers: injectMembers calls get() on the outer one and stores the inner Provider. The theme
 * and the tracker are fetched as values.
 */
package com.solletix.core.fragments;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.viewmodels.ProductDetailViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a ProductDetailFragment. The view model field takes the provider itself, so the fragment asks it for a new view model when it needs one.
 */
public final class ProductDetailFragment_MembersInjector implements MembersInjector<ProductDetailFragment> {
  private final Provider<Provider<ProductDetailViewModel>> viewModelProviderProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ProductDetailFragment_MembersInjector(Provider<Provider<ProductDetailViewModel>> viewModelProviderProvider, Provider<StoreTheme> storeThemeProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<ProductDetailFragment> create(Provider<Provider<ProductDetailViewModel>> viewModelProviderProvider, Provider<StoreTheme> storeThemeProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ProductDetailFragment_MembersInjector(viewModelProviderProvider, storeThemeProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(ProductDetailFragment instance) {
    // The inner Provider lands in viewModelProvider, and ProductDetailFragment.onCreate calls
    // get() on it once, right after injection.
    injectViewModelProvider(instance, viewModelProviderProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  /**
   * Kotlin lateinit properties expose their backing fields with the property's visibility, which
   * lets these static methods assign them from Java.
   */
  public static void injectViewModelProvider(ProductDetailFragment instance, Provider<ProductDetailViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectStoreTheme(ProductDetailFragment instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  public static void injectAnalyticsTracker(ProductDetailFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
