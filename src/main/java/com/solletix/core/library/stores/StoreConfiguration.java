package com.solletix.core.library.stores;

import com.solletix.core.models.images.ImageReference;
import com.solletix.core.models.images.ImgixImageReference;

/**
 * The settings of one store build (API endpoint, names, image service). Only the members the data
 * layer reads are here.
 */
public abstract class StoreConfiguration {

    /**
     * Base URL of the API the app talks to, e.g. "https://shop.api.example/v4/".
     */
    public abstract String getEffectiveApiEndpoint();

    /**
     * Name of the app as shown to customers.
     */
    public abstract String getAppDisplayName();

    /**
     * Product images are served by an image service that resizes on request.
     */
    public ImageReference createResizableImageReferenceForProductImage(String url) {
        return ImgixImageReference.create(url);
    }
}
