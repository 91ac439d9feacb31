/*
 * Tests one CartServerOperation run for a default cart with no server cart id. The local lines and
 * the voucher are sent, the reply from cart_synced.json is stored as server state, and each local
 * line is paired with a server row. The result holds product pairs of local key and server row
 * key, with a null local key for a server line that has no local line. Voucher pairs work the same
 * way.
 */
package com.solletix.core.library.cart

import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.room.entities.cart.CartLocalState
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState
import com.solletix.core.library.room.entities.cart.VoucherCartItemLocalState
import com.solletix.core.models.cart.CartItemState
import com.solletix.core.models.loyalty.Voucher
import com.solletix.core.repositories.TestApi
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartServerOperationTest {

    @Test
    fun theServerCartIsStoredAndPairedWithTheLocalLines() {
        // Only /v4/cart has an answer; the empty default body covers other paths.
        val api = TestApi("", byPath = mapOf("/v4/cart" to (200 to JsonSamples.text("cart_synced.json"))))
        val db = api.database
        db.cartDao().insertCartLocalState(CartLocalState("default"))
        // The keys returned by these inserts are the local keys the result pairs refer to.
        val shirt = db.cartDao().insertProductCartItemLocalState(ProductCartItemLocalState(id = CartItemState.Identifier.create("t1", null),
            masterProductId = "p1", cartLocalStateIdentifier = "default", quantity = 2))
        val belt = db.cartDao().insertProductCartItemLocalState(ProductCartItemLocalState(id = CartItemState.Identifier.create("t3", null),
            masterProductId = "p3", cartLocalStateIdentifier = "default"))
        val voucher = db.cartDao().insertVoucherCartItemLocalState(VoucherCartItemLocalState.create(Voucher("v1", "Ten off", "", null), "default"))

        // create takes the local cart id and a null server cart id; blockingFirst waits for the
        // first result.
        val result = CartServerOperation.Factory(api.apiService, db, Schedulers.trampoline())
            .create("default", null).run().blockingFirst()

        // A cart without an id is made anew
        assertEquals("/v4/cart", api.paths.last())
        assertEquals("cart-9", result.serverCartId)
        // The local cart now points at the stored server state by its primary key.
        assertEquals(result.serverStatePrimaryKey, db.cartDao().findCartLocalState("default")!!.serverStatePrimaryKey)
        assertEquals(95.0, db.cartDao().findCartServerState(result.serverStatePrimaryKey)!!.totals!!.grandTotal!!, 0.0)

        val servers = result.products.associate { it.first to db.cartDao().findProductCartItemServerState(it.second)!! }
        // The shirt by its temporary id; the belt the server did not return gets a placeholder; the bonus line stands alone
        assertEquals("l1", servers[shirt]!!.permanentId)
        // An error code of -404 marks the placeholder row for a line missing from the reply.
        assertEquals(-404, servers[belt]!!.errorCode)
        assertEquals("promo-1", servers[null]!!.promotionalProductID)
        // Three rows in all: the shirt, the belt placeholder and the bonus line.
        assertEquals(3, result.products.size)
        // The voucher sent without ids is known by its voucher id
        assertEquals(listOf(voucher), result.vouchers.map { it.first })
        assertEquals("l2", db.cartDao().findVoucherCartItemServerState(result.vouchers[0].second)!!.permanentId)
        // The server row for the voucher has no temporary id.
        assertNull(db.cartDao().findVoucherCartItemServerState(result.vouchers[0].second)!!.temporaryId)
    }
}
