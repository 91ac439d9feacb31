package com.solletix.core.views;

import com.solletix.core.library.stores.StoreTheme;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a CategoryNavigationTreeListItemView that already exists. The
 * field is assigned directly, so it must stay visible to this class and must not be final.
 */
public final class CategoryNavigationTreeListItemView_MembersInjector implements MembersInjector<CategoryNavigationTreeListItemView> {
  private final Provider<StoreTheme> storeThemeProvider;

  public CategoryNavigationTreeListItemView_MembersInjector(Provider<StoreTheme> storeThemeProvider) {
    this.storeThemeProvider = storeThemeProvider;
  }

  public static MembersInjector<CategoryNavigationTreeListItemView> create(Provider<StoreTheme> storeThemeProvider) {
    return new CategoryNavigationTreeListItemView_MembersInjector(storeThemeProvider);
  }

  @Override
  public void injectMembers(CategoryNavigationTreeListItemView instance) {
    injectStoreTheme(instance, storeThemeProvider.get());
  }

  public static void injectStoreTheme(CategoryNavigationTreeListItemView instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }
}
