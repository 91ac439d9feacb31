package com.solletix.core.viewmodels.base;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is a Dagger factory that builds a new DefaultExoPlayerManager on every get(). It keeps no
 * instance; every manager it builds is handed the cache the provider gives.
 */
public final class DefaultExoPlayerManager_Factory implements Factory<DefaultExoPlayerManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Cache> cacheInstanceProvider;

  public DefaultExoPlayerManager_Factory(Provider<Context> contextProvider,
      Provider<Cache> cacheInstanceProvider) {
    this.contextProvider = contextProvider;
    this.cacheInstanceProvider = cacheInstanceProvider;
  }

  @Override
  public DefaultExoPlayerManager get() {
    return newInstance(contextProvider.get(), cacheInstanceProvider.get());
  }

  public static DefaultExoPlayerManager_Factory create(Provider<Context> contextProvider,
      Provider<Cache> cacheInstanceProvider) {
    return new DefaultExoPlayerManager_Factory(contextProvider, cacheInstanceProvider);
  }

  public static DefaultExoPlayerManager newInstance(Context context, Cache cacheInstance) {
    return new DefaultExoPlayerManager(context, cacheInstance);
  }
}
