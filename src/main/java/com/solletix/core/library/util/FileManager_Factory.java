/*
 * Hands FileManager instances to the Dagger graph, asking the stored Context provider for a
 * Context at each build rather than once when the factory is made.
 */
package com.solletix.core.library.util;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new FileManager on every get().
 */
public final class FileManager_Factory implements Factory<FileManager> {
  private final Provider<Context> contextProvider;

  public FileManager_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileManager get() {
    return new FileManager(contextProvider.get());
  }

  /**
   * Only wraps the provider, so no Context is fetched until get().
   */
  public static FileManager_Factory create(
      Provider<Context> contextProvider) {
    return new FileManager_Factory(contextProvider);
  }
}
