package com.solletix.core.fragments;

import com.solletix.core.library.theming.ThemingEngine;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the theming engine of a ComponentFragment.Dependencies that already exists. The field is
 * assigned directly, so it must stay visible within this package and must not be final.
 */
public final class ComponentFragment_Dependencies_MembersInjector implements MembersInjector<ComponentFragment.Dependencies> {
  private final Provider<ThemingEngine> themingEngineProvider;

  public ComponentFragment_Dependencies_MembersInjector(Provider<ThemingEngine> themingEngineProvider) {
    this.themingEngineProvider = themingEngineProvider;
  }

  public static MembersInjector<ComponentFragment.Dependencies> create(
      Provider<ThemingEngine> themingEngineProvider) {
    return new ComponentFragment_Dependencies_MembersInjector(themingEngineProvider);
  }

  @Override
  public void injectMembers(ComponentFragment.Dependencies instance) {
    injectThemingEngine(instance, themingEngineProvider.get());
  }

  public static void injectThemingEngine(ComponentFragment.Dependencies instance,
      ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }
}
