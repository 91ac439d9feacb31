package com.solletix.core.extensions.forms

import com.solletix.core.library.extensions.Extension

/**
 * Changes the billing and shipping address forms of the native checkout.
 */
interface NativeCheckoutAddressFormExtension : Extension<NativeCheckoutAddressFormExtensionPoint>
