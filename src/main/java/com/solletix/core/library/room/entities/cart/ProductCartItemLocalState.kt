package com.solletix.core.library.room.entities.cart

import com.solletix.core.models.cart.CartItemState
import com.solletix.core.models.cart.CartItemState.Identifier
import com.solletix.core.models.catalog.products.ProductCustomisation

/**
 * A product line as the user put it in the cart. The line's identity lives in the id column.
 */
data class ProductCartItemLocalState(
    var primaryKey: Long = 0,
    var id: Identifier?,
    var masterProductId: String,
    var cartLocalStateIdentifier: String,
    var promotionalProductId: String? = null,
    var imagePath: String? = null,
    var productInfoCache: ProductInfoCache? = null,
    var priceInfoCache: PriceInfoCache? = null,
    var quantity: Int = 1,
    var configurationEntries: List<ConfigurationEntry> = emptyList(),
    var customisation: ProductCustomisation? = null,
    var childProductId: String? = null,
    private var sortHint: Int = 0
) : CartItemState.Local {

    override fun getIdentifier(): Identifier? = id

    override fun setIdentifier(identifier: Identifier?) {
        id = identifier
    }

    override fun updateIdentifier(identifier: Identifier?): CartItemState {
        return this
    }

    override fun getSortHint(): Int = sortHint

    override fun setSortHint(hint: Int) {
        sortHint = hint
    }

    /**
     * Covers what is sent to the server for this line, so a change to any of it changes the hash.
     */
    override fun getVersionHash(): Int =
        listOf(childProductId ?: masterProductId, quantity, promotionalProductId, customisation).hashCode()

    override fun getJsonRequestRepresentation(): Map<String, Any?> {
        val res = HashMap<String, Any?>()
        getIdentifier()?.appendToJsonRepresentation(res)
        res["product_id"] = childProductId ?: masterProductId
        res["quantity"] = quantity
        promotionalProductId?.let { res["promotional_item_id"] = it }
        return res
    }
}
