// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), whose old API is not served by any registry.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public interface Cache {
    File getCacheDir();

    void release();
}
