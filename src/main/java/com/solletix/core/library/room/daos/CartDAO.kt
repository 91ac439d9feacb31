package com.solletix.core.library.room.daos

import com.solletix.core.library.room.entities.cart.ProductCartItemServerState
import com.solletix.core.library.room.entities.cart.VoucherCartItemLocalState
import com.solletix.core.library.room.entities.cart.VoucherCartItemServerState
import io.reactivex.rxjava3.core.Observable

/**
 * Access to the stored cart rows.
 */
interface CartDAO {

    /** Stores the row and returns its primary key. */
    fun insertProductCartItemServerState(productCartItemServerState: ProductCartItemServerState): Long

    /** Stores the row and returns its primary key. */
    fun insertVoucherCartItemServerState(voucherCartItemServerState: VoucherCartItemServerState): Long

    fun findVoucherCartItemLocalState(primaryKey: Long): VoucherCartItemLocalState?

    fun findVoucherCartItemServerState(primaryKey: Long): VoucherCartItemServerState?

    /** Emits the row now and after every change to it. */
    fun observeVoucherCartItemLocalState(primaryKey: Long): Observable<VoucherCartItemLocalState>

    /** Emits the row now and after every change to it. */
    fun observeVoucherCartItemServerState(primaryKey: Long): Observable<VoucherCartItemServerState>

    fun updateVoucherCartItemLocalState(voucherCartItemLocalState: VoucherCartItemLocalState)

    fun updateVoucherCartItemServerState(voucherCartItemServerState: VoucherCartItemServerState)

    /** Reads the row, applies the change and writes it back; a missing row is left alone. */
    fun updateVoucherCartItemLocalState(primaryKey: Long, update: (VoucherCartItemLocalState) -> VoucherCartItemLocalState) {
        findVoucherCartItemLocalState(primaryKey)?.let { updateVoucherCartItemLocalState(update(it)) }
    }

    /** Reads the row, applies the change and writes it back; a missing row is left alone. */
    fun updateVoucherCartItemServerState(primaryKey: Long, update: (VoucherCartItemServerState) -> VoucherCartItemServerState) {
        findVoucherCartItemServerState(primaryKey)?.let { updateVoucherCartItemServerState(update(it)) }
    }
}
