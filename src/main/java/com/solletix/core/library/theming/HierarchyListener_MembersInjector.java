package com.solletix.core.library.theming;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a HierarchyListener that already exists. The fields are
 * assigned directly, so they must stay visible within this package and must not be final.
 */
public final class HierarchyListener_MembersInjector implements MembersInjector<HierarchyListener> {
  private final Provider<ThemingEngine> engineProvider;

  public HierarchyListener_MembersInjector(
      Provider<ThemingEngine> engineProvider) {
    this.engineProvider = engineProvider;
  }

  public static MembersInjector<HierarchyListener> create(
      Provider<ThemingEngine> engineProvider) {
    return new HierarchyListener_MembersInjector(engineProvider);
  }

  @Override
  public void injectMembers(HierarchyListener instance) {
    injectEngine(instance, engineProvider.get());
  }

  public static void injectEngine(HierarchyListener instance, ThemingEngine engine) {
    instance.engine = engine;
  }
}
