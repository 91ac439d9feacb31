/*
 * Builds the Dependencies holder of LocalStorageAdvancedExtension for Dagger from a preferences
 * provider and an account manager provider. get() fetches one of each, preferences first, and
 * hands them to newInstance.
 */
package com.solletix.core.library.webviewadvancedextensions;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.preferences.Preferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new LocalStorageAdvancedExtension.Dependencies from its providers on every get().
 */
public final class LocalStorageAdvancedExtension_Dependencies_Factory implements Factory<LocalStorageAdvancedExtension.Dependencies> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  /**
   * Only stores the providers; neither is called until get().
   */
  public LocalStorageAdvancedExtension_Dependencies_Factory(Provider<Preferences> preferencesProvider, Provider<AccountManager> accountManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public LocalStorageAdvancedExtension.Dependencies get() {
    // Builds a new holder per call, though the preferences and account manager inside may be
    // shared if their providers are scoped.
    return newInstance(preferencesProvider.get(), accountManagerProvider.get());
  }

  public static LocalStorageAdvancedExtension_Dependencies_Factory create(Provider<Preferences> preferencesProvider, Provider<AccountManager> accountManagerProvider) {
    return new LocalStorageAdvancedExtension_Dependencies_Factory(preferencesProvider, accountManagerProvider);
  }

  /**
   * Passes the values by position to the Dependencies constructor: preferences first, then the
   * account manager.
   */
  public static LocalStorageAdvancedExtension.Dependencies newInstance(Preferences preferences, AccountManager accountManager) {
    return new LocalStorageAdvancedExtension.Dependencies(preferences, accountManager);
  }
}
