/*
 * Builds a StorefrontApiController whenever Dagger asks for one. Each of the six providers is
 * asked for one instance, and the results go to the constructor in a fixed order: global scope,
 * resources, scheduler, developer preferences, crash reporter, preferences. The static create()
 * only stores the providers. No dependency is fetched until get() runs, so the providers' own
 * scoping decides whether two controllers share a dependency.
 */
package com.solletix.core.library.stores;

import com.solletix.core.library.api.GlobalScope;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds StorefrontApiController from the global scope, the resources and the app services, in constructor order.
 */
public final class StorefrontApiController_Factory implements Factory<StorefrontApiController> {
  private final Provider<GlobalScope> globalScopeProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Only stores the providers; none of them is called here, so building the factory has no side
   * effects on the dependency graph.
   */
  public StorefrontApiController_Factory(Provider<GlobalScope> globalScopeProvider, Provider<Resources> resourcesProvider, Provider<Scheduler> schedulerProvider, Provider<DeveloperPreferences> developerPreferencesProvider, Provider<CrashReporter> crashReporterProvider, Provider<Preferences> preferencesProvider) {
    this.globalScopeProvider = globalScopeProvider;
    this.resourcesProvider = resourcesProvider;
    this.schedulerProvider = schedulerProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StorefrontApiController get() {
    // Every call asks all six providers again and returns a new controller. The argument order
    // must stay the same as the constructor's parameter order.
    return new StorefrontApiController(globalScopeProvider.get(), resourcesProvider.get(), schedulerProvider.get(), developerPreferencesProvider.get(), crashReporterProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point used by the wiring code. It is equivalent to the constructor and, like it,
   * does not touch the providers.
   */
  public static StorefrontApiController_Factory create(Provider<GlobalScope> globalScopeProvider, Provider<Resources> resourcesProvider, Provider<Scheduler> schedulerProvider, Provider<DeveloperPreferences> developerPreferencesProvider, Provider<CrashReporter> crashReporterProvider, Provider<Preferences> preferencesProvider) {
    return new StorefrontApiController_Factory(globalScopeProvider, resourcesProvider, schedulerProvider, developerPreferencesProvider, crashReporterProvider, preferencesProvider);
  }
}
