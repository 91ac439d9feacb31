/*
 * Implements Dagger's MembersInjector for the store hub fragment. The constructor and create keep
 * six providers, and injectMembers writes the fields one after another through static setters that
 * can also be called singly. The view model dependencies provider is the only one handed over
 * unresolved. Each other provider is asked once per injection, so the fragment holds whatever
 * object that provider returned at that moment.
 */
package com.solletix.core.fragments.storehub;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.accounts.CustomerCardViewModel;
import com.solletix.core.viewmodels.storehub.StoreHubViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a StoreHubFragment that already exists. The provider of its view
 * model's dependencies is stored itself rather than one value; the others are resolved here.
 */
public final class StoreHubFragment_MembersInjector implements MembersInjector<StoreHubFragment> {
  private final Provider<StoreHubViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<Resources> hsResourcesProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<CustomerCardViewModel> customerCardViewModelProvider;

  public StoreHubFragment_MembersInjector(
      Provider<StoreHubViewModel.Dependencies> viewModelDependenciesProviderProvider,
      Provider<ImageService> imageServiceProvider, Provider<Resources> hsResourcesProvider,
      Provider<StoreTheme> storeThemeProvider, Provider<CrashReporter> crashReporterProvider,
      Provider<CustomerCardViewModel> customerCardViewModelProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.hsResourcesProvider = hsResourcesProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.customerCardViewModelProvider = customerCardViewModelProvider;
  }

  public static MembersInjector<StoreHubFragment> create(
      Provider<StoreHubViewModel.Dependencies> viewModelDependenciesProviderProvider,
      Provider<ImageService> imageServiceProvider, Provider<Resources> hsResourcesProvider,
      Provider<StoreTheme> storeThemeProvider, Provider<CrashReporter> crashReporterProvider,
      Provider<CustomerCardViewModel> customerCardViewModelProvider) {
    // create only wraps the constructor, passing the same six providers in the same order.
    return new StoreHubFragment_MembersInjector(viewModelDependenciesProviderProvider, imageServiceProvider,
        hsResourcesProvider, storeThemeProvider, crashReporterProvider, customerCardViewModelProvider);
  }

  @Override
  public void injectMembers(StoreHubFragment instance) {
    // Passed unresolved, so the fragment resolves it itself in onCreate rather than at injection.
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    // From here on each provider is resolved with get(). Whether repeated injections share one
    // instance depends on how each type is bound.
    injectImageService(instance, imageServiceProvider.get());
    injectHsResources(instance, hsResourcesProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    // The fragment uses this view model for each customer card row's barcode image and code text.
    injectCustomerCardViewModel(instance, customerCardViewModelProvider.get());
  }

  public static void injectViewModelDependenciesProvider(StoreHubFragment instance,
      Provider<StoreHubViewModel.Dependencies> viewModelDependenciesProvider) {
    // Each setter writes its field directly, so the fields must stay reachable from this package
    // and must not be final.
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  public static void injectImageService(StoreHubFragment instance, ImageService imageService) {
    instance.imageService = imageService;
  }

  public static void injectHsResources(StoreHubFragment instance, Resources hsResources) {
    instance.hsResources = hsResources;
  }

  public static void injectStoreTheme(StoreHubFragment instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  public static void injectCrashReporter(StoreHubFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectCustomerCardViewModel(StoreHubFragment instance,
      CustomerCardViewModel customerCardViewModel) {
    instance.customerCardViewModel = customerCardViewModel;
  }
}
