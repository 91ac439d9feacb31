// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), whose old API is not served by any registry.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Reads through the cache, filling it from the upstream factory.
 */
public final class CacheDataSourceFactory implements DataSource.Factory {
    private final Cache cache;
    private final DataSource.Factory upstreamFactory;

    public CacheDataSourceFactory(Cache cache, DataSource.Factory upstreamFactory) {
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
    }

    public Cache getCache() {
        return cache;
    }

    public DataSource.Factory getUpstreamFactory() {
        return upstreamFactory;
    }

    @Override
    public DataSource createDataSource() {
        return upstreamFactory.createDataSource();
    }
}
