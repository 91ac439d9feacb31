/*
 * Assigns the four injected fields of an existing ProductDetailItemView, one provider per field.
 * The view's init calls themeView right after the component's inject call. bindViewModel later
 * uses the animation manager and the performance tracker. All four fields must therefore be set
 * before either of these runs.
 */
package com.solletix.core.views;

import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.resources.LottieManager;
import com.solletix.core.library.theming.ThemingEngine;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a ProductDetailItemView. The fields are assigned directly, so they must not be private.
 */
public final class ProductDetailItemView_MembersInjector implements MembersInjector<ProductDetailItemView> {
  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<ExtensionProvider> extensionProviderProvider;

  private final Provider<LottieManager> lottieManagerProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  /**
   * Keeps providers rather than instances, so each injectMembers call takes fresh values from all
   * four.
   */
  public ProductDetailItemView_MembersInjector(Provider<ThemingEngine> themingEngineProvider, Provider<ExtensionProvider> extensionProviderProvider, Provider<LottieManager> lottieManagerProvider, Provider<PerformanceTracker> performanceTrackerProvider) {
    this.themingEngineProvider = themingEngineProvider;
    this.extensionProviderProvider = extensionProviderProvider;
    this.lottieManagerProvider = lottieManagerProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  public static MembersInjector<ProductDetailItemView> create(Provider<ThemingEngine> themingEngineProvider, Provider<ExtensionProvider> extensionProviderProvider, Provider<LottieManager> lottieManagerProvider, Provider<PerformanceTracker> performanceTrackerProvider) {
    return new ProductDetailItemView_MembersInjector(themingEngineProvider, extensionProviderProvider, lottieManagerProvider, performanceTrackerProvider);
  }

  @Override
  public void injectMembers(ProductDetailItemView instance) {
    // Fields are set in declaration order. No setter reads another field, so the order does not
    // change the result.
    injectThemingEngine(instance, themingEngineProvider.get());
    injectExtensionProvider(instance, extensionProviderProvider.get());
    injectLottieManager(instance, lottieManagerProvider.get());
    injectPerformanceTracker(instance, performanceTrackerProvider.get());
  }

  /**
   * Each static setter writes one field directly, which lets a caller set a single dependency
   * without an injector instance.
   */
  public static void injectThemingEngine(ProductDetailItemView instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectExtensionProvider(ProductDetailItemView instance, ExtensionProvider extensionProvider) {
    instance.extensionProvider = extensionProvider;
  }

  public static void injectLottieManager(ProductDetailItemView instance, LottieManager lottieManager) {
    instance.lottieManager = lottieManager;
  }

  /**
   * This tracker is the one bindViewModel uses to create the product-loaded trace.
   */
  public static void injectPerformanceTracker(ProductDetailItemView instance, PerformanceTracker performanceTracker) {
    instance.performanceTracker = performanceTracker;
  }
}
