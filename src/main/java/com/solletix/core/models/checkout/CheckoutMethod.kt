/*
 * Describes a selectable checkout method with its code, title, price, optional image and options
 * typed by CheckoutMethodOptions.
 */
package com.solletix.core.models.checkout

data class CheckoutMethod<Options : CheckoutMethodOptions>(
    val code: String,
    val title: String,
    val price: Double,
    val imageUrl: String?,
    val options: Options
) {
    companion object {
        // Local Pickup
        const val PICK_UP_IN_STORE_CODE: String = "hs.pick-up-in-store"
    }
}
