// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), whose old API is not served by any registry.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Local reads, with network reads handed to the base factory.
 */
public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final TransferListener listener;
    private final DataSource.Factory baseDataSourceFactory;

    public DefaultDataSourceFactory(Context context, TransferListener listener, DataSource.Factory baseDataSourceFactory) {
        this.context = context;
        this.listener = listener;
        this.baseDataSourceFactory = baseDataSourceFactory;
    }

    public DataSource.Factory getBaseDataSourceFactory() {
        return baseDataSourceFactory;
    }

    @Override
    public DataSource createDataSource() {
        return baseDataSourceFactory.createDataSource();
    }
}
