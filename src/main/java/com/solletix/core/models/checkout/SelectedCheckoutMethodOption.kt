package com.solletix.core.models.checkout

/**
 * The option chosen within a checkout method, e.g. a pick-up point.
 */
data class SelectedCheckoutMethodOption(val code: String)
