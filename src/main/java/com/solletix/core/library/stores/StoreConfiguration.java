package com.solletix.core.library.stores;

import com.solletix.core.extensions.BuyProductViewExtensionPoint;
import com.solletix.core.extensions.PDVKeyActionButtonExtensionPoint;
import com.solletix.core.extensions.common.BuyProductViewDefaultExtension;
import com.solletix.core.extensions.common.KeyActionButtonsDefaultExtension;
import com.solletix.core.library.extensions.Extension;
import com.solletix.core.library.extensions.ExtensionPoint;
import com.solletix.core.library.extensions.ExtensionProvider;

import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.core.models.images.ImageReference;
import com.solletix.core.models.images.ImgixImageReference;
import com.solletix.core.models.settings.Storefront;
import com.solletix.core.viewmodels.VariableProductConfigurator;
import com.solletix.core.viewmodels.cart.CartViewModel;
import com.solletix.core.library.preferences.DeveloperPreferences;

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
    private DeveloperPreferences developerPreferences;
    private StorefrontApiController storefrontApiController;

    public StoreConfiguration(BuildType buildType) {
        this.buildType = buildType;
    }

    public BuildType getBuildType() {
        return buildType;
    }

    /**
     * Set once at start-up, before the configuration is used.
     */
    public void setDeveloperPreferences(DeveloperPreferences developerPreferences) {
        this.developerPreferences = developerPreferences;
    }

    /**
     * The storefront controller that knows the shopper's chosen storefront; set once at start-up.
     */
    public void setDependencies(StorefrontApiController storefrontApiController) {
        this.storefrontApiController = storefrontApiController;
    }

    /**
     * Whether the category menu starts each level with an item for all of its products.
     */
    public boolean shouldShowAllSubCategoryItem() {
        return false;
    }

    /**
     * How the store checks out when the build supports native checkout: the method the API gives
     * for the current storefront. Null: web checkout.
     */
    public CartViewModel.Checkout getCheckoutMethod() {
        Storefront storefront = storefrontApiController == null ? null : storefrontApiController.getCurrentStorefront();
        String method = storefront == null ? null : storefront.getConfiguration().getCheckoutMethod();
        for (CartViewModel.Checkout checkout : CartViewModel.Checkout.values()) {
            if (checkout.value.equals(method)) {
                return checkout;
            }
        }
        return null;
    }

    /**
     * The core's own extensions: the store-availability key action button and the buy button on
     * product pages. Other points get none.
     */
    @Override
    public List<? extends Extension<?>> getExtensions(ExtensionPoint extensionPoint) {
        if (extensionPoint instanceof PDVKeyActionButtonExtensionPoint) {
            return Collections.singletonList(new KeyActionButtonsDefaultExtension());
        }
        if (extensionPoint instanceof BuyProductViewExtensionPoint) {
            return Collections.singletonList(new BuyProductViewDefaultExtension());
        }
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

    /**
     * The store's loyalty programme; none by default.
     */
    public LoyaltyConfiguration getLoyaltyConfiguration() {
        return LoyaltyConfiguration.DISABLED;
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
     * Whether product pages keep room for the configuration buttons before the product is known.
     */
    public boolean shouldReserveSpaceForConfiguration() {
        return false;
    }

    /**
     * Whether this build has the screens that show a product's stock in physical stores.
     */
    public boolean buildSupportsStoreStockFeature() {
        return false;
    }

    /**
     * Whether this build shows personal product recommendations above a category's products.
     */
    public boolean buildSupportsFeatureCategoryPersonalRecommendations() {
        return false;
    }

    /**
     * Whether this build has the barcode scanner screen, reached from the search bar.
     */
    public boolean buildSupportsBarcodeScanner() {
        return true;
    }

    /**
     * Whether the store offers stock information of its physical stores.
     */
    public boolean isStoreStockEnabled() {
        return false;
    }

    /**
     * Whether the favourites of a signed-in shopper are kept in their wish list on the server
     * (else they stay on the device).
     */
    public boolean isFavoritesSyncFeatureEnabled() {
        return false;
    }

    /**
     * The main line shown for a product in lists and on its page: its name.
     */
    public String getPrimaryProductText(ProductInfo productInfo) {
        return productInfo.getName();
    }


    /**
     * Base URL of the API the app talks to.
     */
    public String getEffectiveApiEndpoint() {
        // The merchant's host under the API domain that the HTTP client pins, e.g.
        // "https://denham.api.storefront-app.example/v4".
        return "https://" + getMerchantIdentifier() + ".api.storefront-app.example/v4";
    }

    /**
     * Whether the account creation form offers the marketing opt-in toggle.
     */
    public boolean isMarketingOptInToggleEnabled() {
        return false;
    }

    /**
     * Name of the app as shown to customers.
     */
    public String getAppDisplayName() {
        // The merchant identifier with a capital, e.g. "denham" gives "Denham".
        String identifier = getMerchantIdentifier();
        return identifier.isEmpty() ? identifier
                : identifier.substring(0, 1).toUpperCase(Locale.ROOT) + identifier.substring(1);
    }

    /**
     * The user agent the app's web views send: the platform's default one followed by the merchant
     * and the app version, e.g. "Mozilla/5.0 (...) denham/4.2.0".
     */
    public String getUserAgent(String defaultUserAgent) {
        return defaultUserAgent + " " + getMerchantIdentifier() + "/" + getVersionName();
    }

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
