/*
 * Converts a server cart JSON model into Room entity objects that describe the cart's server
 * state. The cart-level parse builds a CartServerState from the errors, totals, approaching
 * promotions and available promotional items, and it writes nothing to the database. Line items
 * and vouchers are converted one at a time by separate methods. Each of these takes a primary key
 * from the caller and inserts the new row through the cart DAO before returning it.
 */
package com.solletix.core.library.cart

import com.solletix.core.jsonmodels.Approaching_promotion
import com.solletix.core.jsonmodels.Available_promotional_item
import com.solletix.core.jsonmodels.Cart
import com.solletix.core.jsonmodels.Cart_error
import com.solletix.core.jsonmodels.Cart_item
import com.solletix.core.jsonmodels.Cart_item_prices
import com.solletix.core.jsonmodels.Cart_voucher
import com.solletix.core.jsonmodels.Loyalty_totals
import com.solletix.core.jsonmodels.Totals
import com.solletix.core.library.room.Database
import com.solletix.core.library.room.entities.cart.ApproachingCartPromotion
import com.solletix.core.library.room.entities.cart.CartItemServerStatePrices
import com.solletix.core.library.room.entities.cart.CartServerState
import com.solletix.core.library.room.entities.cart.CartServerStateError
import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItem
import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItems
import com.solletix.core.library.room.entities.cart.CartServerStateTotals
import com.solletix.core.library.room.entities.cart.Condition
import com.solletix.core.library.room.entities.cart.ProductCartItemServerState
import com.solletix.core.library.room.entities.cart.UserInfoEntry
import com.solletix.core.library.room.entities.cart.VoucherCartItemServerState

class CartParser {

    /**
     * Parses a [Cart] and converts it to [CartServerState].
     * @param cartLocalStateIdentifier unique identifier of the local [Cart]
     * @return [CartServerState]
     */
    fun parse(
        cart: Cart,
        cartLocalStateIdentifier: String
    ): CartServerState {
        // A null error list becomes an empty list, but a null promotional-items list leaves
        // promotionalItems null, because the let on it is skipped.
        return CartServerState(
            cartId = cart.id,
            errors = cart._errors?.map { parseError(cartError = it) }.orEmpty(),
            promotionalItems = cart.available_promotional_items?.let { parse(availablePromotionalItems = it) },
            totals = parseTotals(jsonTotals = cart.totals, loyaltyTotals = cart.loyalty_totals),
            taxIncluded = cart.tax_included,
            approachingCartPromotions = parseApproachingPromotions(approachingPromotions = cart.approaching_promotions),
            cartLocalStateIdentifier = cartLocalStateIdentifier
        )
    }

    /**
     * A null list gives an empty list, and each condition is copied field by field into a Room
     * Condition.
     */
    private fun parseApproachingPromotions(approachingPromotions: List<Approaching_promotion>?): List<ApproachingCartPromotion> {
        return approachingPromotions?.map {
            ApproachingCartPromotion(
                type = it.type,
                condition = Condition(
                    type = it.condition.type,
                    remaining_amount = it.condition.remaining_amount
                )
            )
        } ?: emptyList()
    }

    /**
     * A missing loyalty block or a null shipping value falls back to 0.0. For example, sub_total
     * 20.0 with shipping null and no loyalty totals gives shipping 0.0 and loyaltyPointsDiscount
     * 0.0. Custom data that is not a map becomes an empty list.
     */
    fun parseTotals(
        jsonTotals: Totals,
        loyaltyTotals: Loyalty_totals?
    ): CartServerStateTotals {
        return CartServerStateTotals(
            subTotal = jsonTotals.sub_total,
            couponDiscount = jsonTotals.discount,
            loyaltyPointsDiscount = loyaltyTotals?.discount ?: 0.0,
            tax = jsonTotals.tax,
            shipping = jsonTotals.shipping ?: 0.0,
            grandTotal = jsonTotals.grand_total,
            custom = parseCustom(jsonUserInfo = jsonTotals.custom) ?: emptyList()
        )
    }

    /**
     * promotionalProductID keeps the id only when it is non-empty: for "", isNullOrEmpty is true,
     * not() gives false, and takeIf turns that into null. User info entries are read from
     * prices.custom, so a null prices block gives an empty list.
     */
    fun parseCartItem(
        db: Database,
        cartItem: Cart_item,
        cartServerStatePrimaryKey: Long
    ): ProductCartItemServerState {
        return ProductCartItemServerState(
            masterProductId = cartItem.product_id,
            cartServerStatePrimaryKey = cartServerStatePrimaryKey,
            permanentId = cartItem.id,
            temporaryId = cartItem.temp_id,
            promotionalProductID = cartItem.promotional_item_id.isNullOrEmpty()
                .not()
                .takeIf { it }
                ?.let { cartItem.promotional_item_id },
            prices = cartItem.prices?.let { prices ->
                parseCartItemPrices(prices)
            },
            quantity = cartItem.quantity.toInt(),
            userInfoEntries = parseCustom(jsonUserInfo = cartItem.prices?.custom) ?: emptyList()
        ).also {
            // The same object that is inserted is returned to the caller, so every call writes one
            // row.
            db.cartDao().insertProductCartItemServerState(it)
        }
    }

    /**
     * Builds the voucher entity linked to the given cart state key and inserts it before returning
     * it.
     */
    fun parseVoucher(
        db: Database,
        cartVoucher: Cart_voucher,
        cartServerStatePrimaryKey: Long
    ): VoucherCartItemServerState {
        return VoucherCartItemServerState(
            voucherId = cartVoucher.voucher_id,
            cartServerStatePrimaryKey = cartServerStatePrimaryKey,
            permanentId = cartVoucher.id,
            temporaryId = cartVoucher.temp_id
        ).also {
            db.cartDao().insertVoucherCartItemServerState(it)
        }
    }

    /**
     * Copies each field of the JSON error straight across, including the previous and temporary
     * ids.
     */
    private fun parseError(cartError: Cart_error): CartServerStateError {
        return CartServerStateError(
            type = cartError.type,
            message = cartError.message,
            code = cartError.code,
            id = cartError.id,
            previousId = cartError.previous_id,
            tempId = cartError.temp_id
        )
    }

    /**
     * Only the first available promotional item is used, and any later ones are ignored. A null
     * list, an empty list or null product_ids yields a default CartServerStatePromotionalItems.
     * The return inside let exits parse directly. For example, [{id "A", product_ids ["p1",
     * null]}] gives two items, p1 and a default one, with id "A". A missing id becomes an empty
     * string.
     */
    fun parse(availablePromotionalItems: List<Available_promotional_item>?): CartServerStatePromotionalItems {
        return availablePromotionalItems
            ?.firstOrNull()
            ?.product_ids
            ?.map { productId ->
                parsePromotionalItem(jsonPromotionalItemId = productId)
            }
            ?.let { parsedProductIds: List<CartServerStatePromotionalItem> ->
                return CartServerStatePromotionalItems(
                    productIds = parsedProductIds,
                    id = availablePromotionalItems.firstOrNull()?.id ?: ""
                )
            } ?: CartServerStatePromotionalItems()
    }

    /**
     * A null product id produces a default-constructed item instead of being dropped, so the list
     * keeps its original length.
     */
    private fun parsePromotionalItem(
        jsonPromotionalItemId: String?
    ): CartServerStatePromotionalItem {
        return jsonPromotionalItemId?.let {
            CartServerStatePromotionalItem(
                productId = it
            )
        } ?: CartServerStatePromotionalItem()
    }

    /**
     * Returns null when the input is not a Map. Each key is cast to String, so a non-String key
     * throws a ClassCastException. Values are stored with toString, and a null value stays null.
     */
    private fun parseCustom(
        jsonUserInfo: Any?
    ) = (jsonUserInfo as? Map<*, *>)?.map {
        UserInfoEntry(
            key = it.key as String,
            value = it.value?.toString()
        )
    }

    /**
     * Delegates the whole price conversion to CartItemServerStatePrices.create.
     */
    private fun parseCartItemPrices(prices: Cart_item_prices): CartItemServerStatePrices {
        val pricesData = CartItemServerStatePrices.create(
            prices = prices
        )
        return pricesData
    }
}
