/*
 * Holds the effective and original price that the server reports for one cart line, together with
 * custom entries; create copies the two prices from a parsed price object.
 */
package com.solletix.core.library.room.entities.cart

import com.solletix.core.jsonmodels.Cart_item_prices

/**
 * The prices the server computed for one cart line.
 */
data class CartItemServerStatePrices(
    val effectivePrice: Double?,
    val originalPrice: Double?,
    val custom: List<UserInfoEntry> = emptyList()
) {
    companion object {
        /**
         * The instance built here always has an empty custom list.
         */
        @JvmStatic
        fun create(prices: Cart_item_prices): CartItemServerStatePrices =
            CartItemServerStatePrices(prices.effective, prices.original)
    }
}
