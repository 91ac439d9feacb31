package com.solletix.core.extensions

import com.solletix.core.library.extensions.Extension

/**
 * Adds the single sign-on methods a store offers.
 */
interface SsoMethodExtension : Extension<SsoMethodExtensionPoint>
