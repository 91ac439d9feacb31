package com.solletix.core.viewmodels.checkout

import android.os.Bundle

sealed class Screen {
    /**
     * The name analytics knows the screen by: the name of its kind, e.g. "SHIPPING_METHOD".
     */
    val analyticsDescription: String
        get() = javaClass.simpleName

    object LOADING: Screen()
    object LOGIN: Screen()
    object OVERVIEW: Screen()
    object PAYMENT_METHOD: Screen()
    object SHIPPING_METHOD: Screen()
    /**
     * Bundle lacks value equality, so equal PICKUP_POINTS must share the same Bundle instance.
     */
    data class PICKUP_POINTS(val checkoutMethodCode: String, val fragmentReference: Bundle) : Screen()
    data class PASSWORD_RECOVERY(val handle: String?): Screen()
    data class ADDRESSES(val scrollToShipping: Boolean, val showErrorsForUneditedFields: Boolean): Screen()
}
