/*
 * Removes the secondary line keyed "shipping" from the cart totals extension point at install;
 * nothing else in the totals is touched.
 */
package com.ralrolia.solletix.app.extensions

import com.solletix.core.extensions.CartTotalsExtension
import com.solletix.core.extensions.CartTotalsExtensionPoint

class DenhamCartTotalsExtension : CartTotalsExtension {

    override fun install(extensionPoint: CartTotalsExtensionPoint) {
        extensionPoint.secondaryLinesManager.removeLine("shipping")
    }

}
