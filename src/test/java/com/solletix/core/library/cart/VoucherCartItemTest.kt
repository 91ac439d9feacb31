/*
 * Exercises VoucherCartItem against the seeded in-memory database. Each test inserts local and
 * server voucher rows through the DAO, builds an item from their keys with the factory, and then
 * checks the stored rows or the item's issue state. The trampoline scheduler runs the factory's
 * work on the calling thread, so results can be asserted straight after each call.
 */
package com.solletix.core.library.cart

import com.solletix.core.library.room.entities.cart.VoucherCartItemLocalState
import com.solletix.core.library.room.entities.cart.VoucherCartItemServerState
import com.solletix.core.models.cart.CartItem
import com.solletix.core.models.cart.VoucherCartItem
import com.solletix.core.models.loyalty.Voucher
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoucherCartItemTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own database.
     */
    private val db = CartTestDatabase.open()
    private val dao = db.cartDao()
    private val factory = VoucherCartItem.Factory(db, Schedulers.trampoline())
    private val voucher = Voucher("v1", "Ten off", "Ten euro off", null)

    @Test
    fun updateMovesServerIdsAndSortHintOntoTheVoucherRows() {
        val localKey = dao.insertVoucherCartItemLocalState(VoucherCartItemLocalState.create(voucher, "local-1"))
        // The old server row sits in server cart 1 with sort hint 5. The new row, in cart 2, has
        // no sort hint of its own.
        val oldServerKey = dao.insertVoucherCartItemServerState(
            VoucherCartItemServerState(voucherId = "v1", cartServerStatePrimaryKey = 1, permanentId = "old", sortHint = 5))
        val item = factory.create(localKey, oldServerKey)
        val newServerKey = dao.insertVoucherCartItemServerState(
            VoucherCartItemServerState(voucherId = "v1", cartServerStatePrimaryKey = 2, permanentId = "line-9", temporaryId = "t9"))

        // After update, the local row must hold the new server row's permanent id with no
        // temporary id, and the new server row must inherit the old sort hint 5.
        item.update(localKey, newServerKey)

        assertEquals("line-9", dao.findVoucherCartItemLocalState(localKey)!!.getIdentifier()!!.permanentId)
        assertEquals(null, dao.findVoucherCartItemLocalState(localKey)!!.getIdentifier()!!.temporaryId)
        assertEquals(5, dao.findVoucherCartItemServerState(newServerKey)!!.getSortHint())
        assertTrue(item.matchesModel(voucher))
        // A voucher that differs only in id must not match.
        assertFalse(item.matchesModel(voucher.copy(id = "v2")))
    }

    @Test
    fun missingServerStateIsAnIssue() {
        val localKey = dao.insertVoucherCartItemLocalState(VoucherCartItemLocalState.create(voucher, "local-1"))
        // missingServerState derives a server row for cart 1 from the local row. The item reports
        // that row as an issue until resetServerState clears it.
        val missing = dao.insertVoucherCartItemServerState(VoucherCartItemServerState.missingServerState(dao.findVoucherCartItemLocalState(localKey)!!, 1))
        val item = factory.create(localKey, missing)

        assertEquals(CartItem.ISSUE_MISSING_SERVER_STATE, item.currentIssue)
        // issue is a stream: take(1) with toList and blockingGet reads only its first value.
        assertEquals(listOf(CartItem.ISSUE_MISSING_SERVER_STATE), item.issue.take(1).toList().blockingGet())
        item.resetServerState()
        assertEquals(CartItem.ISSUE_NONE, item.currentIssue)
    }

    @Test(expected = IllegalStateException::class)
    fun localUpdateNeedsALocalRow() {
        val serverKey = dao.insertVoucherCartItemServerState(VoucherCartItemServerState(voucherId = "v1", cartServerStatePrimaryKey = 1))
        // With a null local key, updateLocalState must throw IllegalStateException, even for an
        // identity transform.
        factory.create(null, serverKey).updateLocalState { it }
    }
}
