/*
 * Checks how a voucher line made from a voucher and a cart identifier turns into a request map.
 * Also checks what its cached info and its Adapter expose.
 */
package com.solletix.core.library.room.entities.cart;

import static org.junit.Assert.assertEquals;

import com.solletix.core.models.cart.CartItemState;
import com.solletix.core.models.loyalty.Voucher;

import org.junit.Test;

import java.util.Map;

public class VoucherCartItemLocalStateTest {

    private final Voucher voucher = new Voucher("v1", "Ten off", "Ten euro off", null);

    @Test
    public void aNewVoucherLineSendsOnlyTheVoucherId() {
        VoucherCartItemLocalState line = VoucherCartItemLocalState.create(voucher, "cart");

        // A new line has no ids yet, so the map holds only voucher_id; the version hash is the
        // String hash of the voucher id.
        assertEquals(Map.of("voucher_id", "v1"), line.getJsonRequestRepresentation());
        assertEquals("Ten euro off", line.getVoucherInfoCache().getDescription());
        assertEquals("v1".hashCode(), line.getVersionHash());
    }

    @Test
    public void aLineWithIdsSendsThemToo() {
        VoucherCartItemLocalState line = VoucherCartItemLocalState.create(voucher, "cart");
        line.setIdentifier(CartItemState.Identifier.create("t1", "p1"));

        // Once ids are set, id carries the permanent one and temp_id the temporary one.
        assertEquals(Map.of("voucher_id", "v1", "id", "p1", "temp_id", "t1"), line.getJsonRequestRepresentation());
    }

    @Test
    public void theAdapterShowsTheCachedText() {
        VoucherCartItemLocalState line = VoucherCartItemLocalState.create(voucher, "cart");
        // The Adapter takes the voucher id from the line but the title from the cache passed in:
        // Other, not Ten off.
        VoucherInfoCache.Companion.Adapter adapter = new VoucherInfoCache.Companion.Adapter(new VoucherInfoCache("Other", "Text"), line);

        assertEquals("v1", adapter.getVoucherId());
        assertEquals("Other", adapter.getTitle());
    }
}
