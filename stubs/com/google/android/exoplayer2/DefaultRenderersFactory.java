// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), whose old API is not served by any registry.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {
    private final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
