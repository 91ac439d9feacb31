/*
 * Builds AccountStore for Dagger from a Provider of the Database and a Provider of the
 * SecurePreferences, and asks both for an instance only when get() is called.
 */
package com.solletix.core.library.accounts;

import com.solletix.core.library.encryption.SecurePreferences;
import com.solletix.core.library.room.Database;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds AccountStore from the database and the secure preferences, in constructor order.
 */
public final class AccountStore_Factory implements Factory<AccountStore> {
  private final Provider<Database> databaseProvider;

  private final Provider<SecurePreferences> securePreferencesProvider;

  public AccountStore_Factory(Provider<Database> databaseProvider, Provider<SecurePreferences> securePreferencesProvider) {
    this.databaseProvider = databaseProvider;
    this.securePreferencesProvider = securePreferencesProvider;
  }

  /**
   * Each call builds a new AccountStore with instances taken from both providers, in the
   * constructor's order: the database first, then the secure preferences.
   */
  @Override
  public AccountStore get() {
    return new AccountStore(databaseProvider.get(), securePreferencesProvider.get());
  }

  public static AccountStore_Factory create(Provider<Database> databaseProvider, Provider<SecurePreferences> securePreferencesProvider) {
    return new AccountStore_Factory(databaseProvider, securePreferencesProvider);
  }
}
