/*
 * Supplies the library's room Database to the injection graph: each get() fetches Preferences from
 * its provider, passes them to the held ApplicationModule, and rejects a null result.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.preferences.Preferences;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.providesRoom: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvidesRoomFactory implements Factory<com.solletix.core.library.room.Database> {
  private final ApplicationModule module;

  /**
   * Asked once per get(); the module receives these Preferences when it builds the Database.
   */
  private final Provider<Preferences> preferencesProvider;

  public ApplicationModule_ProvidesRoomFactory(ApplicationModule module,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The Database type is written with its full package because this file does not import it.
   */
  @Override
  public com.solletix.core.library.room.Database get() {
    // Preferences are fetched first; a null Database from the module throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.providesRoom(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.solletix.core.library.room.Database> create(ApplicationModule module,
      Provider<Preferences> preferencesProvider) {
    return new ApplicationModule_ProvidesRoomFactory(module, preferencesProvider);
  }

  /**
   * Proxies {@link ApplicationModule#providesRoom}.
   */
  public static com.solletix.core.library.room.Database proxyProvidesRoom(ApplicationModule instance, Preferences preferences) {
    return instance.providesRoom(preferences);
  }
}
