package com.solletix.core.models.checkout

/**
 * The method (and option) chosen on a checkout.
 */
data class SelectedCheckoutMethod(val code: String, val option: SelectedCheckoutMethodOption?) {

    /**
     * A selection matches the method with the same code.
     */
    fun matchesMethod(method: CheckoutMethod<CheckoutMethodOptions>): Boolean = method.code == code
}
