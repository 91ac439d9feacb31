package com.solletix.core.library.injection;

import android.content.Context;
import com.solletix.core.viewmodels.base.ExoPlayerManager;
import dagger.Provides;
import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory (written by hand in the generated style) for ApplicationModule.provideExoPlayerManager: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideExoPlayerManagerFactory implements Factory<ExoPlayerManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<com.google.android.exoplayer2.upstream.cache.Cache> videoCacheProvider;

  public ApplicationModule_ProvideExoPlayerManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<com.google.android.exoplayer2.upstream.cache.Cache> videoCacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.videoCacheProvider = videoCacheProvider;
  }

  @Override
  public ExoPlayerManager get() {
    return Preconditions.checkNotNull(
        module.provideExoPlayerManager(contextProvider.get(), videoCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExoPlayerManager> create(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<com.google.android.exoplayer2.upstream.cache.Cache> videoCacheProvider) {
    return new ApplicationModule_ProvideExoPlayerManagerFactory(module, contextProvider, videoCacheProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideExoPlayerManager}.
   */
  public static ExoPlayerManager proxyProvideExoPlayerManager(ApplicationModule instance, Context context, com.google.android.exoplayer2.upstream.cache.Cache videoCache) {
    return instance.provideExoPlayerManager(context, videoCache);
  }
}
