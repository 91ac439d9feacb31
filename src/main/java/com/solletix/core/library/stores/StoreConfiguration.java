package com.solletix.core.library.stores;

import com.solletix.core.library.extensions.Extension;
import com.solletix.core.library.extensions.ExtensionPoint;
import com.solletix.core.library.extensions.ExtensionProvider;

import com.solletix.core.models.images.ImageReference;
import com.solletix.core.models.images.ImgixImageReference;
import com.solletix.core.viewmodels.VariableProductConfigurator;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * What a store is and which features its build has. Stores subclass it and override what differs
 * from these defaults; it is also the provider of the store's extensions.
 */
public abstract class StoreConfiguration implements ExtensionProvider {

    public enum BuildType {
        DEBUG(true),
        RELEASE(false);

        private final boolean debugOptions;

        BuildType(boolean debugOptions) {
            this.debugOptions = debugOptions;
        }

        /**
         * Whether the developer menu, screen tracking and other debug tools are on.
         */
        public boolean enableDebugOptions() {
            return debugOptions;
        }
    }

    private final BuildType buildType;

    public StoreConfiguration(BuildType buildType) {
        this.buildType = buildType;
    }

    public BuildType getBuildType() {
        return buildType;
    }

    /**
     * No extensions by default.
     */
    @Override
    public List<? extends Extension<?>> getExtensions(ExtensionPoint extensionPoint) {
        return Collections.emptyList();
    }

    public abstract String getMerchantIdentifier();

    public abstract String getVersionName();

    /**
     * The locale prices from the shop backend are formatted in.
     */
    public Locale getMagentoPriceLocale() {
        return Locale.getDefault();
    }

    public boolean getBuildSupportsNativeCheckout() {
        return false;
    }

    public boolean buildSupportsFeatureNativeOrderHistory() {
        return false;
    }

    /**
     * Whether the native checkout offers picking up the order in a store.
     */
    public boolean buildSupportsFeatureNativeCheckoutPickUpInStore() {
        return false;
    }

    public boolean showCartBadgeWhenEmpty() {
        return true;
    }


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

    /**
     * How variable products are preconfigured and priced. Null: the configurator's own default
     * (nothing preconfigured, prices from the variants).
     */
    public VariableProductConfigurator.ConfigurationStrategy getDefaultConfigurationStrategy() {
        return null;
    }
}
