package com.solletix.core.library.presentation;

import com.solletix.core.library.stores.StoreTheme;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a OverlayPresentationController.Transition that already exists. The fields are
 * assigned directly, so they must stay visible within this package and must not be final.
 */
public final class OverlayPresentationController_Transition_MembersInjector implements MembersInjector<OverlayPresentationController.Transition> {
  private final Provider<StoreTheme> storeThemeProvider;

  public OverlayPresentationController_Transition_MembersInjector(
      Provider<StoreTheme> storeThemeProvider) {
    this.storeThemeProvider = storeThemeProvider;
  }

  public static MembersInjector<OverlayPresentationController.Transition> create(
      Provider<StoreTheme> storeThemeProvider) {
    return new OverlayPresentationController_Transition_MembersInjector(storeThemeProvider);
  }

  @Override
  public void injectMembers(OverlayPresentationController.Transition instance) {
    injectStoreTheme(instance, storeThemeProvider.get());
  }

  public static void injectStoreTheme(OverlayPresentationController.Transition instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }
}
