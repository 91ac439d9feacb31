package com.solletix.core.models.checkout

/**
 * A selected method together with the method and option it refers to.
 */
data class ResolvedSelectedCheckoutMethod(
    val method: CheckoutMethod<CheckoutMethodOptions>,
    val option: CheckoutMethodOptions.Select.Option?
)
