/*
 * Each get() asks the provider for the secure preferences at call time and wraps them in a new
 * CheckoutCompletionPreferences, so this factory holds no instance of its own; create() does the
 * same as calling the constructor.
 */
package com.solletix.core.library.preferences;

import com.solletix.core.library.encryption.SecurePreferences;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds CheckoutCompletionPreferences from the secure preferences.
 */
public final class CheckoutCompletionPreferences_Factory implements Factory<CheckoutCompletionPreferences> {
  private final Provider<SecurePreferences> securePreferencesProvider;

  public CheckoutCompletionPreferences_Factory(Provider<SecurePreferences> securePreferencesProvider) {
    this.securePreferencesProvider = securePreferencesProvider;
  }

  @Override
  public CheckoutCompletionPreferences get() {
    // A new instance on every call; whether the wrapped secure preferences are shared depends only
    // on what the provider returns.
    return new CheckoutCompletionPreferences(securePreferencesProvider.get());
  }

  public static CheckoutCompletionPreferences_Factory create(Provider<SecurePreferences> securePreferencesProvider) {
    return new CheckoutCompletionPreferences_Factory(securePreferencesProvider);
  }
}
