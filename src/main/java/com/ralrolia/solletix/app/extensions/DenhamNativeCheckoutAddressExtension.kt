/*
 * Replaces the checkout address validators for seven fields on both the billing and shipping
 * forms. Keys are built by prefixing each field name, so "city" gives "billing_city" and
 * "shipping_city".
 */
package com.ralrolia.solletix.app.extensions

import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtension
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint

class DenhamNativeCheckoutAddressExtension : NativeCheckoutAddressFormExtension {

    private val fields = arrayOf(
        "firstName",
        "lastName",
        "street",
        "houseNumberAddition",
        "city",
        "postalCode",
        "telephone",
    )

    override fun install(extensionPoint: NativeCheckoutAddressFormExtensionPoint?) {
        // A null extension point installs nothing.
        extensionPoint ?: return

        fields.forEach {
            // Each key gets its own DenhamValidator built from the unprefixed field name.
            extensionPoint.replaceValidator("billing_$it", DenhamValidator(it, "NativeCheckout"))
            extensionPoint.replaceValidator("shipping_$it", DenhamValidator(it, "NativeCheckout"))
        }
    }

}
