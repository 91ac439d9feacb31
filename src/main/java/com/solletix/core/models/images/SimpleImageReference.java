package com.solletix.core.models.images;

import android.net.Uri;

/**
 * An image at a fixed address; the requested size does not change what is fetched.
 */
public class SimpleImageReference extends ImageReference {
    private final Uri uri;

    public SimpleImageReference(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri(int[] size) {
        return uri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SimpleImageReference && uri.equals(((SimpleImageReference) o).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
