/*
 * Tailors the shared store configuration to the Denham merchant. Its main work is in
 * getExtensions, which takes the default extensions for a point and joins one Denham-specific
 * extension for seven kinds of point. The other overrides return fixed answers, such as the
 * merchant identifier, a Dutch price locale and feature switches.
 */
package com.ralrolia.solletix.app.storeCustomizations;

import com.ralrolia.solletix.app.extensions.DenhamCartTotalsExtension;
import com.ralrolia.solletix.app.extensions.DenhamFormExtension;
import com.ralrolia.solletix.app.extensions.DenhamKeyActionButtonExtension;
import com.ralrolia.solletix.app.extensions.DenhamNativeCheckoutAddressExtension;
import com.ralrolia.solletix.app.extensions.DenhamProductDescriptionExtension;
import com.ralrolia.solletix.app.extensions.DenhamProductInfoViewExtension;
import com.ralrolia.solletix.app.extensions.DenhamSpecialLabelExtension;
import com.solletix.core.extensions.CartTotalsExtensionPoint;
import com.solletix.core.extensions.PDVKeyActionButtonExtensionPoint;
import com.solletix.core.extensions.ProductDescriptionExtensionPoint;
import com.solletix.core.extensions.ProductImageAnnotationsExtensionPoint;
import com.solletix.core.extensions.ProductInfoViewExtensionPoint;
import com.solletix.core.extensions.forms.FormExtensionPoint;
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint;
import com.solletix.core.library.extensions.Extension;
import com.solletix.core.library.extensions.ExtensionPoint;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.models.catalog.products.ProductInfo;

import java.util.List;
import java.util.Locale;

public class DenhamStoreConfiguration extends StoreConfiguration {
    public DenhamStoreConfiguration() {
        // "release".toUpperCase() yields "RELEASE", and BuildType.valueOf needs a constant of
        // exactly that name or it throws IllegalArgumentException when this configuration is
        // constructed.
        super(BuildType.valueOf("release".toUpperCase()));
    }

    @Override
    public List<? extends Extension<?>> getExtensions(ExtensionPoint extensionPoint) {
        // The defaults are fetched first and returned untouched when no branch below matches, so
        // other points keep the base behaviour.
        List<? extends Extension<?>> defaultExtensions = super.getExtensions(extensionPoint);
        List<? extends Extension<?>> result = defaultExtensions;
        // Branches are tested in order and only the first match adds an extension, so a point that
        // is an instance of more than one listed type gets just one Denham extension; for
        // instance, the native checkout address check sits before the general form check.
        if (extensionPoint instanceof ProductImageAnnotationsExtensionPoint) {
            result = ExtensionProvider.Utils.join(defaultExtensions, new DenhamSpecialLabelExtension());
        } else if (extensionPoint instanceof PDVKeyActionButtonExtensionPoint) {
            result = ExtensionProvider.Utils.join(defaultExtensions, new DenhamKeyActionButtonExtension());
        } else if (extensionPoint instanceof NativeCheckoutAddressFormExtensionPoint) {
            result = ExtensionProvider.Utils.join(defaultExtensions, new DenhamNativeCheckoutAddressExtension());
        } else if (extensionPoint instanceof FormExtensionPoint) {
            result = ExtensionProvider.Utils.join(defaultExtensions, new DenhamFormExtension());
        } else if (extensionPoint instanceof CartTotalsExtensionPoint) {
            result = ExtensionProvider.Utils.join(defaultExtensions, new DenhamCartTotalsExtension());
        } else if (extensionPoint instanceof ProductDescriptionExtensionPoint) {
            result = ExtensionProvider.Utils.join(defaultExtensions, new DenhamProductDescriptionExtension());
        } else if (extensionPoint instanceof ProductInfoViewExtensionPoint) {
            result = ExtensionProvider.Utils.join(defaultExtensions, new DenhamProductInfoViewExtension());
        }

        return result;
    }

    @Override
    public String getMerchantIdentifier() {
        return "denham";
    }

    @Override
    public String getPrimaryProductText(ProductInfo productInfo) {
        // The primary text is the plain product name with nothing added.
        return productInfo.getName();
    }

    @Override
    public Locale getMagentoPriceLocale() {
        // Returns a new Locale for Dutch language and country, nl_NL, on every call.
        return new Locale("nl", "NL");
    }

    @Override
    public boolean getBuildSupportsNativeCheckout() {
        return true;
    }

    @Override
    public boolean buildSupportsFeatureNativeOrderHistory() {
        return true;
    }

    @Override
    public String getVersionName() {
        return "1.120.0";
    }

    @Override
    public boolean showCartBadgeWhenEmpty() {
        return false;
    }
}
