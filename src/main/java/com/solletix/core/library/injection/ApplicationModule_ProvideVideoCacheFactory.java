/*
 * Supplies an ExoPlayer upstream Cache to the injection graph: each get() pulls a Context from its
 * provider, passes it to the held ApplicationModule, and rejects a null result.
 */
package com.solletix.core.library.injection;

import android.content.Context;
import dagger.Provides;
import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.provideVideoCache: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideVideoCacheFactory implements Factory<com.google.android.exoplayer2.upstream.cache.Cache> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideVideoCacheFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The return type is spelled out in full because the simple name Cache in this file is bound to
   * the okhttp3 import.
   */
  @Override
  public com.google.android.exoplayer2.upstream.cache.Cache get() {
    // The Context is fetched first; a null cache from the module throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideVideoCache(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.google.android.exoplayer2.upstream.cache.Cache> create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideVideoCacheFactory(module, contextProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideVideoCache}.
   */
  public static com.google.android.exoplayer2.upstream.cache.Cache proxyProvideVideoCache(ApplicationModule instance, Context context) {
    // Takes a Context directly, with no provider call and no null check.
    return instance.provideVideoCache(context);
  }
}
