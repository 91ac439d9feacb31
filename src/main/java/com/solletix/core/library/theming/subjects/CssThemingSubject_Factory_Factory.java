/*
 * Wraps a StoreTheme provider so that each CssThemingSubject.Factory it produces receives the
 * theme the provider returns at that moment. create() only stores the provider.
 */
package com.solletix.core.library.theming.subjects;

import com.solletix.core.library.stores.StoreTheme;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for CssThemingSubject.Factory; every get() builds a new one.
 */
public final class CssThemingSubject_Factory_Factory implements Factory<CssThemingSubject.Factory> {
  private final Provider<StoreTheme> storeThemeProvider;

  public CssThemingSubject_Factory_Factory(Provider<StoreTheme> storeThemeProvider) {
    this.storeThemeProvider = storeThemeProvider;
  }

  @Override
  public CssThemingSubject.Factory get() {
    // The provider is asked on every get(), so a new factory can see a different theme than an
    // earlier one, depending on the provider's scoping.
    return new CssThemingSubject.Factory(storeThemeProvider.get());
  }

  public static CssThemingSubject_Factory_Factory create(Provider<StoreTheme> storeThemeProvider) {
    return new CssThemingSubject_Factory_Factory(storeThemeProvider);
  }
}
