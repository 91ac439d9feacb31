/*
 * Builds a HomeWallTileViewModel.Factory out of ten providers that are held from construction on.
 * Each get call resolves nine of them and passes their instances to the Factory constructor in a
 * fixed order. The HorizontalProductListViewModel provider is the only one passed on unresolved,
 * so the Factory can ask it for instances later. create is a static shortcut with the same
 * arguments in the same order.
 */
package com.solletix.core.viewmodels.home;

import android.content.Context;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.viewmodels.AvatarViewModel;
import com.solletix.core.viewmodels.HorizontalProductListViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds HomeWallTileViewModel.Factory; the list view model provider itself is handed over, so each product list tile gets its own list.
 */
public final class HomeWallTileViewModel_Factory_Factory implements Factory<HomeWallTileViewModel.Factory> {
  /**
   * Every provider field is set once in the constructor and is read only in get. Nothing is
   * resolved before get runs, so building this object asks nothing of the dependency graph.
   */
  private final Provider<ImageService> imageServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * This provider is never called here; get hands it to the Factory as it is, unlike the other
   * nine.
   */
  private final Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider;

  private final Provider<VisitorManager> visitorManagerProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AvatarViewModel.Factory> avatarViewModelFactoryProvider;

  /**
   * The arguments must come in the order create uses. They are stored without null checks, so a
   * null provider surfaces as a NullPointerException in get, except the list view model provider,
   * which is only passed along.
   */
  public HomeWallTileViewModel_Factory_Factory(Provider<ImageService> imageServiceProvider, Provider<Preferences> preferencesProvider, Provider<Context> contextProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<Resources> resourcesProvider, Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider, Provider<VisitorManager> visitorManagerProvider, Provider<ThemingEngine> themingEngineProvider, Provider<AccountManager> accountManagerProvider, Provider<AvatarViewModel.Factory> avatarViewModelFactoryProvider) {
    this.imageServiceProvider = imageServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.resourcesProvider = resourcesProvider;
    this.horizontalProductListViewModelProvider = horizontalProductListViewModelProvider;
    this.visitorManagerProvider = visitorManagerProvider;
    this.themingEngineProvider = themingEngineProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.avatarViewModelFactoryProvider = avatarViewModelFactoryProvider;
  }

  /**
   * Each call resolves the nine providers again. Whether two calls share instances therefore
   * depends on each provider's own scope, not on this class.
   */
  @Override
  public HomeWallTileViewModel.Factory get() {
    // Java evaluates the arguments left to right, so if one provider throws, the providers after
    // it are not asked and no Factory is built.
    return new HomeWallTileViewModel.Factory(imageServiceProvider.get(), preferencesProvider.get(), contextProvider.get(), storefrontApiControllerProvider.get(), resourcesProvider.get(), horizontalProductListViewModelProvider, visitorManagerProvider.get(), themingEngineProvider.get(), accountManagerProvider.get(), avatarViewModelFactoryProvider.get());
  }

  /**
   * Static entry point with the same argument order as the constructor; it does nothing beyond
   * calling it.
   */
  public static HomeWallTileViewModel_Factory_Factory create(Provider<ImageService> imageServiceProvider, Provider<Preferences> preferencesProvider, Provider<Context> contextProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<Resources> resourcesProvider, Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider, Provider<VisitorManager> visitorManagerProvider, Provider<ThemingEngine> themingEngineProvider, Provider<AccountManager> accountManagerProvider, Provider<AvatarViewModel.Factory> avatarViewModelFactoryProvider) {
    return new HomeWallTileViewModel_Factory_Factory(imageServiceProvider, preferencesProvider, contextProvider, storefrontApiControllerProvider, resourcesProvider, horizontalProductListViewModelProvider, visitorManagerProvider, themingEngineProvider, accountManagerProvider, avatarViewModelFactoryProvider);
  }
}
