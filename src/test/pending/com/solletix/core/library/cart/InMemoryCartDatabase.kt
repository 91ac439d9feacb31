package com.solletix.core.library.cart

import com.solletix.core.library.room.Database
import com.solletix.core.library.room.daos.CartDAO
import com.solletix.core.library.room.entities.cart.ProductCartItemServerState
import com.solletix.core.library.room.entities.cart.VoucherCartItemLocalState
import com.solletix.core.library.room.entities.cart.VoucherCartItemServerState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** Cart rows kept in maps, standing in for the Room database in tests. */
class InMemoryCartDatabase : Database, CartDAO {
    val productServerStates = LinkedHashMap<Long, ProductCartItemServerState>()
    val voucherLocalStates = LinkedHashMap<Long, VoucherCartItemLocalState>()
    val voucherServerStates = LinkedHashMap<Long, VoucherCartItemServerState>()
    private val localSubjects = HashMap<Long, BehaviorSubject<VoucherCartItemLocalState>>()
    private val serverSubjects = HashMap<Long, BehaviorSubject<VoucherCartItemServerState>>()

    override fun cartDao(): CartDAO = this

    override fun insertProductCartItemServerState(productCartItemServerState: ProductCartItemServerState): Long {
        val key = productServerStates.size + 1L
        productServerStates[key] = productCartItemServerState.copy(primaryKey = key)
        return key
    }

    override fun insertVoucherCartItemServerState(voucherCartItemServerState: VoucherCartItemServerState): Long {
        val key = voucherServerStates.size + 1L
        voucherCartItemServerState.primaryKey = key
        updateVoucherCartItemServerState(voucherCartItemServerState)
        return key
    }

    fun insertVoucherCartItemLocalState(state: VoucherCartItemLocalState): Long {
        val key = voucherLocalStates.size + 1L
        state.primaryKey = key
        updateVoucherCartItemLocalState(state)
        return key
    }

    override fun findVoucherCartItemLocalState(primaryKey: Long) = voucherLocalStates[primaryKey]?.copy()

    override fun findVoucherCartItemServerState(primaryKey: Long) = voucherServerStates[primaryKey]?.copy()

    override fun observeVoucherCartItemLocalState(primaryKey: Long): Observable<VoucherCartItemLocalState> =
        localSubjects.getOrPut(primaryKey) { BehaviorSubject.create() }

    override fun observeVoucherCartItemServerState(primaryKey: Long): Observable<VoucherCartItemServerState> =
        serverSubjects.getOrPut(primaryKey) { BehaviorSubject.create() }

    override fun updateVoucherCartItemLocalState(voucherCartItemLocalState: VoucherCartItemLocalState) {
        voucherLocalStates[voucherCartItemLocalState.primaryKey] = voucherCartItemLocalState
        localSubjects.getOrPut(voucherCartItemLocalState.primaryKey) { BehaviorSubject.create() }.onNext(voucherCartItemLocalState)
    }

    override fun updateVoucherCartItemServerState(voucherCartItemServerState: VoucherCartItemServerState) {
        voucherServerStates[voucherCartItemServerState.primaryKey] = voucherCartItemServerState
        serverSubjects.getOrPut(voucherCartItemServerState.primaryKey) { BehaviorSubject.create() }.onNext(voucherCartItemServerState)
    }
}
