/*
 * Declares reads and writes for the cart's local and server state and for its product and voucher
 * lines in each of those two states. The abstract calls insert, delete, update, find or observe
 * one kind of row. The default helpers combine them: each read-modify-write helper looks a row up,
 * hands it to the caller's function and writes the result back through the single-argument update
 * of the same kind. Lines are tied to their cart in two ways, as the findAll parameters show:
 * local lines by the local cart's String identifier, and server lines by the server cart's Long
 * primary key.
 */
package com.solletix.core.library.room.daos

import com.solletix.core.library.room.entities.cart.CartLocalState
import com.solletix.core.library.room.entities.cart.CartServerState
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState
import com.solletix.core.library.room.entities.cart.ProductCartItemServerState
import com.solletix.core.library.room.entities.cart.VoucherCartItemLocalState
import com.solletix.core.library.room.entities.cart.VoucherCartItemServerState
import com.solletix.core.models.cart.CartItemState
import io.reactivex.rxjava3.core.Observable

/**
 * The local and server state of the cart and of its product and voucher lines.
 */
interface CartDAO {
    fun insertCartLocalState(vararg cartLocalState: CartLocalState)
    /**
     * The returned Long is not used by any helper in this interface.
     */
    fun insertCartServerState(cartServerState: CartServerState): Long
    fun insertProductCartItemLocalState(createdProductCartItem: ProductCartItemLocalState): Long
    fun insertProductCartItemServerState(productCartItemServerState: ProductCartItemServerState): Long
    fun insertVoucherCartItemLocalState(voucherCartItemLocalState: VoucherCartItemLocalState): Long
    fun insertVoucherCartItemServerState(voucherCartItemServerState: VoucherCartItemServerState): Long

    fun deleteCartLocalState(cartLocalState: CartLocalState)
    fun deleteCartServerState(cartServerState: CartServerState)
    /**
     * deleteCartItemLocalState returns this count unchanged for product lines.
     */
    fun deleteProductCartItemLocalState(createdProductCartItem: ProductCartItemLocalState): Int
    fun deleteVoucherCartItemLocalState(voucherCartItemLocalState: VoucherCartItemLocalState): Int

    fun updateCartLocalState(cartLocalState: CartLocalState)
    fun updateCartServerState(cartServerState: CartServerState)
    fun updateProductCartItemLocalState(productCartItemLocalState: ProductCartItemLocalState)
    fun updateProductCartItemServerState(productCartItemServerState: ProductCartItemServerState)
    fun updateVoucherCartItemLocalState(voucherCartItemLocalState: VoucherCartItemLocalState)
    fun updateVoucherCartItemServerState(voucherCartItemServerState: VoucherCartItemServerState)

    /**
     * The identifier is nullable here, but the read-modify-write helper below always passes a
     * non-null String.
     */
    fun findCartLocalState(identifier: String?): CartLocalState?
    fun observeCartLocalState(identifier: String?): Observable<CartLocalState>
    fun findCartServerState(primaryKey: Long): CartServerState?
    fun observeCartServerState(primaryKey: Long): Observable<CartServerState>

    fun observeProductCartItemLocalState(primaryKey: Long): Observable<ProductCartItemLocalState>
    fun findProductCartItemLocalState(primaryKey: Long): ProductCartItemLocalState?
    fun findAllProductCartItemLocalStates(cartLocalStateIdentifier: String?): List<ProductCartItemLocalState>
    fun observeProductCartItemServerState(primaryKey: Long): Observable<ProductCartItemServerState>
    fun findProductCartItemServerState(primaryKey: Long): ProductCartItemServerState?
    fun findAllProductCartItemServerStates(cartServerStatePrimaryKey: Long): List<ProductCartItemServerState>

    fun observeVoucherCartItemLocalState(primaryKey: Long): Observable<VoucherCartItemLocalState>
    fun findVoucherCartItemLocalState(primaryKey: Long): VoucherCartItemLocalState?
    fun findAllVoucherCartItemLocalStates(cartLocalStateIdentifier: String?): List<VoucherCartItemLocalState>
    fun observeVoucherCartItemServerState(primaryKey: Long): Observable<VoucherCartItemServerState>
    fun findVoucherCartItemServerState(primaryKey: Long): VoucherCartItemServerState?
    fun findAllVoucherCartItemServerStates(cartServerStatePrimaryKey: Long): List<VoucherCartItemServerState>

    /**
     * Reads the row, passes it through update and writes the result back. Nothing happens when
     * there is no row.
     */
    fun updateCartLocalState(id: String, update: (CartLocalState) -> CartLocalState) {
        // The inner call resolves to the single-argument overload, not back to this method. When
        // the find returns null, let is skipped, so the lambda never runs and nothing is written;
        // otherwise the lambda's result is what gets stored.
        findCartLocalState(id)?.let { updateCartLocalState(update(it)) }
    }

    fun updateCartServerState(primaryKey: Long, update: (CartServerState) -> CartServerState) {
        // Same pattern as above, but keyed by the server row's Long primary key rather than the
        // cart identifier.
        findCartServerState(primaryKey)?.let { updateCartServerState(update(it)) }
    }

    fun updateProductCartItemLocalState(primaryKey: Long, update: (ProductCartItemLocalState) -> ProductCartItemLocalState) {
        // Since ProductCartItemLocalState has var fields, the lambda may change the found object
        // and return that same instance.
        findProductCartItemLocalState(primaryKey)?.let { updateProductCartItemLocalState(update(it)) }
    }

    fun updateProductCartItemServerState(primaryKey: Long, update: (ProductCartItemServerState) -> ProductCartItemServerState) {
        findProductCartItemServerState(primaryKey)?.let { updateProductCartItemServerState(update(it)) }
    }

    fun updateVoucherCartItemLocalState(primaryKey: Long, update: (VoucherCartItemLocalState) -> VoucherCartItemLocalState) {
        findVoucherCartItemLocalState(primaryKey)?.let { updateVoucherCartItemLocalState(update(it)) }
    }

    fun updateVoucherCartItemServerState(primaryKey: Long, update: (VoucherCartItemServerState) -> VoucherCartItemServerState) {
        findVoucherCartItemServerState(primaryKey)?.let { updateVoucherCartItemServerState(update(it)) }
    }

    /**
     * Deletes a local line of either kind and returns the number of rows removed, or null for a
     * kind of line this DAO does not store.
     */
    fun deleteCartItemLocalState(cartItemStateLocal: CartItemState.Local): Int? {
        // The smart cast in each branch picks the typed delete. Any other CartItemState.Local
        // implementation gives null rather than 0, so a caller can tell "not stored by this DAO"
        // apart from "no row removed".
        return when (cartItemStateLocal) {
            is ProductCartItemLocalState -> deleteProductCartItemLocalState(cartItemStateLocal)
            is VoucherCartItemLocalState -> deleteVoucherCartItemLocalState(cartItemStateLocal)
            else -> null
        }
    }
}
