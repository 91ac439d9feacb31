// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), whose old API is not served by any registry.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * An HLS media source: the playlist uri, read through the data source factory.
 */
public final class HlsMediaSource implements MediaSource {
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private final int minLoadableRetryCount;

    public HlsMediaSource(Uri uri, DataSource.Factory dataSourceFactory, int minLoadableRetryCount,
                          Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.minLoadableRetryCount = minLoadableRetryCount;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    public DataSource.Factory getDataSourceFactory() {
        return dataSourceFactory;
    }

    public int getMinLoadableRetryCount() {
        return minLoadableRetryCount;
    }
}
