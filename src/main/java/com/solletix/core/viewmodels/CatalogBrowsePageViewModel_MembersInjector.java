/*
 * Sets the storeTheme field of a CatalogBrowsePageViewModel, taking a fresh value from the
 * provider on each injectMembers call; injectStoreTheme sets one already in hand.
 */
package com.solletix.core.viewmodels;

import com.solletix.core.library.stores.StoreTheme;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the store theme of a CatalogBrowsePageViewModel that already exists.
 */
public final class CatalogBrowsePageViewModel_MembersInjector implements MembersInjector<CatalogBrowsePageViewModel> {
  private final Provider<StoreTheme> storeThemeProvider;

  public CatalogBrowsePageViewModel_MembersInjector(Provider<StoreTheme> storeThemeProvider) {
    this.storeThemeProvider = storeThemeProvider;
  }

  public static MembersInjector<CatalogBrowsePageViewModel> create(Provider<StoreTheme> storeThemeProvider) {
    return new CatalogBrowsePageViewModel_MembersInjector(storeThemeProvider);
  }

  @Override
  public void injectMembers(CatalogBrowsePageViewModel instance) {
    injectStoreTheme(instance, storeThemeProvider.get());
  }

  public static void injectStoreTheme(CatalogBrowsePageViewModel instance, StoreTheme storeTheme) {
    // The view model asks for this in its init, so the theme is set before titleColor can fall
    // back to the theme's text colour.
    instance.storeTheme = storeTheme;
  }
}
