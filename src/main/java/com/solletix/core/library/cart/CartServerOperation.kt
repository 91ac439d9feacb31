package com.solletix.core.library.cart

import com.solletix.core.jsonmodels.Cart
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.room.Database
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState
import com.solletix.core.library.room.entities.cart.ProductCartItemServerState
import com.solletix.core.library.room.entities.cart.VoucherCartItemLocalState
import com.solletix.core.library.room.entities.cart.VoucherCartItemServerState
import com.solletix.core.models.cart.CartItemState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * One round trip of a local cart to the server: the local lines are sent, the cart the server
 * answers is stored as a new CartServerState with its line rows, and every local line is paired
 * with its server line (a placeholder with error code -404 when the server did not return it).
 */
class CartServerOperation(
    private val apiService: ApiService,
    private val db: Database,
    private val mainThread: Scheduler,
    private val cartLocalStateIdentifier: String,
    private val serverCartId: String?
) {

    /**
     * The stored answer: the new server state row, and per line the local and server primary
     * keys (a null local key for lines only the server has, e.g. bonus products).
     */
    class Result(
        val serverStatePrimaryKey: Long,
        val serverCartId: String?,
        val products: List<Pair<Long?, Long>>,
        val vouchers: List<Pair<Long?, Long>>
    )

    private val parser = CartParser()

    fun run(): Observable<Result> {
        val products = db.cartDao().findAllProductCartItemLocalStates(cartLocalStateIdentifier)
        val vouchers = db.cartDao().findAllVoucherCartItemLocalStates(cartLocalStateIdentifier)
        val body = mapOf(
            "items" to products.map { it.jsonRequestRepresentation },
            "vouchers" to vouchers.map { it.jsonRequestRepresentation }
        )
        return apiService.session.updateCart(serverCartId, body)
            .observeOn(mainThread)
            .map { store(it, products, vouchers) }
    }

    private fun store(cart: Cart, products: List<ProductCartItemLocalState>, vouchers: List<VoucherCartItemLocalState>): Result {
        val serverState = parser.parse(cart, cartLocalStateIdentifier)
        val primaryKey = db.cartDao().insertCartServerState(serverState)

        // The parser stores each line under the new server state; the stored rows carry their keys
        cart.items.orEmpty().forEach { parser.parseCartItem(db, it, primaryKey) }
        cart.vouchers.orEmpty().forEach { parser.parseVoucher(db, it, primaryKey) }
        val serverProducts = db.cartDao().findAllProductCartItemServerStates(primaryKey)
        val serverVouchers = db.cartDao().findAllVoucherCartItemServerStates(primaryKey)

        val productPairs = pair(products, serverProducts, { it.primaryKey }, { it.primaryKey }, { _, _ -> false }) {
            db.cartDao().insertProductCartItemServerState(ProductCartItemServerState.missingServerState(it, primaryKey))
        }
        val voucherPairs = pair(vouchers, serverVouchers, { it.primaryKey }, { it.primaryKey }, { l, s -> l.voucherId == s.voucherId }) {
            db.cartDao().insertVoucherCartItemServerState(VoucherCartItemServerState.missingServerState(it, primaryKey))
        }

        db.cartDao().updateCartLocalState(cartLocalStateIdentifier) { it.copy(serverStatePrimaryKey = primaryKey) }
        return Result(primaryKey, cart.id, productPairs, voucherPairs)
    }

    /**
     * Pairs each local line with the server line of the same identifier (temporary or permanent
     * id), else with the first unpaired server line that sameLine accepts; unpaired local lines
     * get a placeholder, unpaired server lines stand alone.
     */
    private fun <L : CartItemState.Local, S : CartItemState.Server> pair(
        locals: List<L>,
        servers: List<S>,
        localKey: (L) -> Long,
        serverKey: (S) -> Long,
        sameLine: (L, S) -> Boolean,
        placeholder: (L) -> Long
    ): List<Pair<Long?, Long>> {
        val unpaired = servers.toMutableList()
        val result = ArrayList<Pair<Long?, Long>>()
        for (local in locals) {
            val match = unpaired.firstOrNull { sameIdentifier(local.identifier, it.identifier) }
                ?: unpaired.firstOrNull { sameLine(local, it) }
            if (match != null) {
                unpaired.remove(match)
                result.add(localKey(local) to serverKey(match))
            } else {
                result.add(localKey(local) to placeholder(local))
            }
        }
        unpaired.forEach { result.add(null to serverKey(it)) }
        return result
    }

    private fun sameIdentifier(local: CartItemState.Identifier?, server: CartItemState.Identifier?): Boolean {
        if (local == null || server == null) return false
        return (local.temporaryId != null && local.temporaryId == server.temporaryId) ||
            (local.permanentId != null && local.permanentId == server.permanentId)
    }

    class Factory @Inject constructor(
        private val apiService: ApiService,
        private val db: Database,
        @Named("mainThread") private val mainThread: Scheduler
    ) {
        fun create(cartLocalStateIdentifier: String, serverCartId: String?): CartServerOperation =
            CartServerOperation(apiService, db, mainThread, cartLocalStateIdentifier, serverCartId)
    }
}
