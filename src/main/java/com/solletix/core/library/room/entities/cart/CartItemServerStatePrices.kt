package com.solletix.core.library.room.entities.cart

import com.solletix.core.jsonmodels.Cart_item_prices

/**
 * The prices of a cart line as given by the server.
 */
data class CartItemServerStatePrices(val effectivePrice: Double?, val originalPrice: Double?) {
    companion object {
        @JvmStatic
        fun create(prices: Cart_item_prices): CartItemServerStatePrices =
            CartItemServerStatePrices(prices.effective, prices.original)
    }
}
