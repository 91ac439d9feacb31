/*
 * Supplies the Glide image-loading instance by passing a Context from its provider to
 * ApplicationModule.provideGlide. The Context is looked up on each get() call, not when the
 * factory is built.
 */
package com.solletix.core.library.injection;

import android.content.Context;
import com.bumptech.glide.Glide;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.provideGlide: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideGlideFactory implements Factory<Glide> {
  private final ApplicationModule module;

  /**
   * Provider of the Context given to provideGlide, queried once per get().
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideGlideFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Glide get() {
    // If the module returns no Glide instance, a NullPointerException with the message below is
    // thrown.
    return Preconditions.checkNotNull(
        module.provideGlide(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Glide> create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideGlideFactory(module, contextProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideGlide}.
   */
  public static Glide proxyProvideGlide(ApplicationModule instance, Context context) {
    // The caller passes the Context directly, and the result is returned without a null check.
    return instance.provideGlide(context);
  }
}
