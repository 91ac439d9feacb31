package com.solletix.core.library.util;

import com.solletix.core.library.preferences.Preferences;
import dagger.internal.Factory;
import java.util.UUID;
import java.util.concurrent.Callable;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new Nzy5R5MIthIAV6bpAaM on every get().
 */
public final class Nzy5R5MIthIAV6bpAaM_Factory implements Factory<Nzy5R5MIthIAV6bpAaM> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<Callable<UUID>> uuidProviderProvider;

  public Nzy5R5MIthIAV6bpAaM_Factory(
      Provider<Preferences> preferencesProvider,
      Provider<Callable<UUID>> uuidProviderProvider) {
    this.preferencesProvider = preferencesProvider;
    this.uuidProviderProvider = uuidProviderProvider;
  }

  @Override
  public Nzy5R5MIthIAV6bpAaM get() {
    return new Nzy5R5MIthIAV6bpAaM(preferencesProvider.get(), uuidProviderProvider.get());
  }

  public static Nzy5R5MIthIAV6bpAaM_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<Callable<UUID>> uuidProviderProvider) {
    return new Nzy5R5MIthIAV6bpAaM_Factory(preferencesProvider, uuidProviderProvider);
  }
}
