/*
 * Supplies AppInstanceIdManager from one Preferences provider; create and the constructor only
 * store that provider.
 */
package com.solletix.core.library.analytics;

import com.solletix.core.library.preferences.Preferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new AppInstanceIdManager on every get().
 */
public final class AppInstanceIdManager_Factory implements Factory<AppInstanceIdManager> {
  private final Provider<Preferences> preferencesProvider;

  public AppInstanceIdManager_Factory(
      Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppInstanceIdManager get() {
    // The Preferences provider is asked once per call, so each instance gets whatever that
    // provider hands out at that moment.
    return new AppInstanceIdManager(preferencesProvider.get());
  }

  public static AppInstanceIdManager_Factory create(
      Provider<Preferences> preferencesProvider) {
    return new AppInstanceIdManager_Factory(preferencesProvider);
  }
}
