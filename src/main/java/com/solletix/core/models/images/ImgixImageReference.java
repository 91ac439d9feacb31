/*
 * Makes one image on a scaling service fetchable at any size by rewriting the width and height
 * query parameters of its parsed base address. Two references are equal when their base addresses
 * are equal.
 */
package com.solletix.core.models.images;

import android.net.Uri;

/**
 * An image on an imgix-style image service, which scales the image to the width and height given
 * as the "w" and "h" query parameters.
 */
public class ImgixImageReference extends ImageReference {
    private final Uri baseUri;

    private ImgixImageReference(Uri baseUri) {
        this.baseUri = baseUri;
    }

    public static ImageReference create(String url) {
        return new ImgixImageReference(Uri.parse(url));
    }

    @Override
    public Uri getUri(int[] size) {
        // The query is cleared, then every parameter except w and h is copied back, so the new
        // size replaces any size already in the base address. For example, "?fit=crop&w=100" with
        // size {300, 400} gives "?fit=crop&w=300&h=400".
        Uri.Builder builder = baseUri.buildUpon().clearQuery();
        for (String name : baseUri.getQueryParameterNames()) {
            if (!name.equals("w") && !name.equals("h")) {
                for (String value : baseUri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        return builder
                .appendQueryParameter("w", Integer.toString(size[0]))
                .appendQueryParameter("h", Integer.toString(size[1]))
                .build();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImgixImageReference && baseUri.equals(((ImgixImageReference) o).baseUri);
    }

    @Override
    public int hashCode() {
        return baseUri.hashCode();
    }
}
