/*
 * Tests CartParser on the cart.json sample, read once into the Cart JSON model. parse turns the
 * whole cart into a server state tied to a given local cart id. parseCartItem and parseVoucher
 * turn single lines into rows stored under a given server state key. The second test opens a
 * CartTestDatabase and reads those rows back.
 */
package com.solletix.core.library.cart

import com.solletix.core.jsonmodels.Cart
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.room.entities.cart.CartItemServerStatePrices
import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItem
import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItems
import com.solletix.core.library.room.entities.cart.UserInfoEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartParserTest {

    private val cart = JsonSamples.read("cart.json", Cart::class.java)

    @Test
    fun cartResponseBecomesServerState() {
        // local-1 is copied as the local cart identifier; cart-9 comes from the response.
        val state = CartParser().parse(cart, "local-1")

        assertEquals("cart-9", state.cartServerStateIdentifier)
        assertEquals("local-1", state.cartLocalStateIdentifier)
        assertEquals("Out of stock", state.errors!!.single().message)
        // Only the first promotional entry counts; a null product id still gives an entry
        assertEquals(
            CartServerStatePromotionalItems(listOf(CartServerStatePromotionalItem("p7"), CartServerStatePromotionalItem()), "promo-1"),
            state.promotionalItems
        )
        // Missing shipping and loyalty totals count as 0.0; custom values become text
        assertEquals(0.0, state.totals!!.shipping, 0.0)
        assertEquals(0.0, state.totals!!.loyaltyPointsDiscount, 0.0)
        // A number value 12 becomes the text 12.0, and a null value stays null.
        assertEquals(listOf(UserInfoEntry("points", "12.0"), UserInfoEntry("note", null)), state.totals!!.custom)
        assertEquals(25.0, state.approachingPromotions!!.single().condition.remaining_amount!!, 0.0)
        // An empty promotional list gives an empty CartServerStatePromotionalItems.
        assertEquals(CartServerStatePromotionalItems(), CartParser().parse(emptyList()))
    }

    @Test
    fun cartLinesAreStoredAsServerStateRows() {
        val db = CartTestDatabase.open()
        // 7 is the server state key the rows are stored under, as the find calls below use.
        val item = CartParser().parseCartItem(db, cart.items.single(), 7)
        val voucher = CartParser().parseVoucher(db, cart.vouchers.single(), 7)

        assertEquals("p1", item.masterProductId)
        assertEquals("l1", item.identifier!!.permanentId)
        assertEquals("t1", item.identifier!!.temporaryId)
        // An empty promotional item id is stored as none
        assertNull(item.promotionalProductID)
        assertEquals(2, item.quantity)
        assertEquals(CartItemServerStatePrices(49.5, 59.5), item.prices)
        assertEquals(listOf(UserInfoEntry("vat", "21")), item.userInfoEntries)
        // primaryKey is set to 0 on the stored row before comparing, so only the key may differ.
        assertEquals(item, db.cartDao().findAllProductCartItemServerStates(7).single().copy(primaryKey = 0))
        assertEquals("v1", voucher.voucherId)
        assertEquals("v1", db.cartDao().findAllVoucherCartItemServerStates(7).single().voucherId)
    }
}
