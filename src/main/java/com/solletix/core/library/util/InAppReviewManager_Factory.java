/*
 * Hands InAppReviewManager instances to the Dagger graph. The Context comes from the stored
 * provider and is fetched anew at each get(), not once when the factory is built.
 */
package com.solletix.core.library.util;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new InAppReviewManager on every get().
 */
public final class InAppReviewManager_Factory implements Factory<InAppReviewManager> {
  private final Provider<Context> contextProvider;

  public InAppReviewManager_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InAppReviewManager get() {
    return new InAppReviewManager(contextProvider.get());
  }

  /**
   * Wraps the provider without calling it, so building the factory needs no Context yet.
   */
  public static InAppReviewManager_Factory create(
      Provider<Context> contextProvider) {
    return new InAppReviewManager_Factory(contextProvider);
  }
}
