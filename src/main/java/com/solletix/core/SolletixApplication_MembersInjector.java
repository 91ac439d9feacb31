/*
 * Dagger members injector for SolletixApplication, holding one Provider per injected field.
 * injectMembers pulls a value from each provider and writes it straight into the instance through
 * a static setter. create and the constructor only store the providers, so nothing is fetched
 * until injectMembers runs. The static setters can also be called one at a time, each assigning a
 * single field with no checks.
 */
package com.solletix.core;

import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.TopLevelNavigationManager;
import com.solletix.core.repositories.CategoryRepository;
import com.solletix.core.util.CrashReporter;
import com.synelix.debug.utils.screentracking.ScreenTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SolletixApplication_MembersInjector implements MembersInjector<SolletixApplication> {
  // Each provider is kept for the injector's lifetime and queried again on every injectMembers
  // call.
  private final Provider<CatalogMenuController> menuControllerProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<ScreenTracker> screenTrackerProvider;

  // Only stores the providers; none is asked for a value here.
  public SolletixApplication_MembersInjector(
      Provider<CatalogMenuController> menuControllerProvider,
      Provider<ThemingEngine> themingEngineProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<ScreenTracker> screenTrackerProvider) {
    this.menuControllerProvider = menuControllerProvider;
    this.themingEngineProvider = themingEngineProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.topLevelNavigationManagerProvider = topLevelNavigationManagerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.screenTrackerProvider = screenTrackerProvider;
  }

  // Static factory equivalent to the constructor, with the same parameter order.
  public static MembersInjector<SolletixApplication> create(
      Provider<CatalogMenuController> menuControllerProvider,
      Provider<ThemingEngine> themingEngineProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<ScreenTracker> screenTrackerProvider) {
    return new SolletixApplication_MembersInjector(menuControllerProvider, themingEngineProvider, categoryRepositoryProvider, resourcesProvider, storefrontApiControllerProvider, developerPreferencesProvider, topLevelNavigationManagerProvider, crashReporterProvider, screenTrackerProvider);
  }

  @Override
  public void injectMembers(SolletixApplication instance) {
    // Fields are filled in this order, not in declaration order, and each provider's get runs once
    // per call, so any work a provider does happens here in this sequence.
    injectMenuController(instance, menuControllerProvider.get());
    injectThemingEngine(instance, themingEngineProvider.get());
    injectCategoryRepository(instance, categoryRepositoryProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
    injectDeveloperPreferences(instance, developerPreferencesProvider.get());
    injectTopLevelNavigationManager(instance, topLevelNavigationManagerProvider.get());
    // Sets the crashReporter field that SolletixApplication's RxJava error handler reads, so that
    // handler depends on this line having run.
    injectCrashReporter(instance, crashReporterProvider.get());
    injectScreenTracker(instance, screenTrackerProvider.get());
  }

  // These setters write the fields directly, so the fields must stay visible from
  // com.solletix.core; making one private breaks this class.
  public static void injectMenuController(SolletixApplication instance,
      CatalogMenuController menuController) {
    // There is no null check, so whatever the provider returned, null included, is stored as is.
    instance.menuController = menuController;
  }

  public static void injectThemingEngine(SolletixApplication instance,
      ThemingEngine themingEngine) {
    // themingEngine is protected, so subclasses also read the value set here.
    instance.themingEngine = themingEngine;
  }

  public static void injectCategoryRepository(SolletixApplication instance,
      CategoryRepository categoryRepository) {
    // Passed to CategoryMenuItemProvider in onCreate.
    instance.categoryRepository = categoryRepository;
  }

  public static void injectResources(SolletixApplication instance, Resources resources) {
    // Writes the Resources type imported from com.solletix.core.library.resources, not Android's
    // Resources.
    instance.resources = resources;
  }

  public static void injectStorefrontApiController(SolletixApplication instance,
      StorefrontApiController storefrontApiController) {
    // The controller set here is later read by the Sentry beforeSend callback and registered for
    // component callbacks in onCreate.
    instance.storefrontApiController = storefrontApiController;
  }

  public static void injectDeveloperPreferences(SolletixApplication instance,
      DeveloperPreferences developerPreferences) {
    // Must be set before onCreate passes developerPreferences to the store configuration.
    instance.developerPreferences = developerPreferences;
  }

  public static void injectTopLevelNavigationManager(SolletixApplication instance,
      TopLevelNavigationManager topLevelNavigationManager) {
    // Also handed to LookbooksMenuItemProvider when the menu is built.
    instance.topLevelNavigationManager = topLevelNavigationManager;
  }

  public static void injectCrashReporter(SolletixApplication instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectScreenTracker(SolletixApplication instance,
      ScreenTracker screenTracker) {
    // Last field written by injectMembers.
    instance.screenTracker = screenTracker;
  }
}
