/*
 * Marks extensions of CartTotalsExtensionPoint; it declares no members.
 */
package com.solletix.core.extensions

import com.solletix.core.library.extensions.Extension

interface CartTotalsExtension : Extension<CartTotalsExtensionPoint>
