/*
 * Holds a cart item as the server last reported it, as a mutable data class implementing
 * CartItemState.Server. Its identity is kept as two nullable ids, temporaryId and permanentId,
 * which getIdentifier builds into a CartItemState.Identifier and setIdentifier splits back apart.
 * Version hash and sort hint go through plain accessors, and user info entries are searched by
 * key.
 */
package com.solletix.core.library.room.entities.cart

import com.solletix.core.models.cart.CartItemState

data class ProductCartItemServerState(
    var primaryKey: Long = 0,
    var masterProductId: String = "",

    var cartServerStatePrimaryKey: Long,

    var permanentId: String? = null,
    var temporaryId: String? = null,
    var cartItemVersionHash: Int = -1,

    val errorCode: Int = -1,
    val errorMessage: String = "",

    var promotionalProductID: String? = null,
    var prices: CartItemServerStatePrices? = null,
    var quantity: Int = 0,

    val userInfoEntries: List<UserInfoEntry> = arrayListOf(),
    private var sortHint: Int = 0

) : CartItemState.Server {

    companion object {
        // Server state for a local item that has no counterpart on the server
        fun missingServerState(localState: ProductCartItemLocalState, cartServerStatePrimaryKey: Long) =
            ProductCartItemServerState(
                cartServerStatePrimaryKey = cartServerStatePrimaryKey,
                errorCode = -404,
                quantity = 0
            ).apply {
                // Copies both ids from the local item through setIdentifier; a null local
                // identifier leaves both cleared.
                identifier = localState.identifier
            }
    }

    val id: CartItemState.Identifier
        get() = CartItemState.Identifier.create(temporaryId, permanentId)

    override fun getIdentifier(): CartItemState.Identifier? {
        return CartItemState.Identifier.create(temporaryId, permanentId)
    }

    override fun setIdentifier(value: CartItemState.Identifier?) {
        if (value == null) {
            this.temporaryId = null
            this.permanentId = null
        } else {
            this.permanentId = value.permanentId
            this.temporaryId = value.temporaryId
        }
    }

    /**
     * Ignores the value and returns this same instance unchanged.
     */
    override fun updateIdentifier(value: CartItemState.Identifier?): CartItemState {
        return this
    }

    override fun getSortHint(): Int {
        return sortHint
    }

    override fun setSortHint(value: Int) {
        this.sortHint = value
    }

    override fun getVersionHash(): Int {
        return cartItemVersionHash
    }

    override fun setVersionHash(value: Int) {
        this.cartItemVersionHash = value
    }

    fun getUserInfoEntry(key: String): UserInfoEntry? {
        // Returns the first entry whose key matches, so with duplicate keys the earliest wins, and
        // null when none match.
        return userInfoEntries.firstOrNull { userInfoEntry -> userInfoEntry.key == key }
    }
}
