/*
 * Checks the placeholder server state made for a voucher line absent on the server, and the lookup
 * of a user info entry by key.
 */
package com.solletix.core.library.room.entities.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solletix.core.models.cart.CartItemState;
import com.solletix.core.models.loyalty.Voucher;

import org.junit.Test;

import java.util.Arrays;

public class MissingServerStateTest {

    @Test
    public void aVoucherLineMissingOnTheServerGetsAPlaceholder() {
        VoucherCartItemLocalState local = VoucherCartItemLocalState.create(new Voucher("v1", "t", "d", null), "cart");
        // Only a permanent id is set, so the placeholder carries p1, a null temporary id and error
        // code -404.
        local.setIdentifier(CartItemState.Identifier.create(null, "p1"));

        VoucherCartItemServerState placeholder = VoucherCartItemServerState.missingServerState(local, 9);

        assertEquals(-404, placeholder.getErrorCode());
        assertEquals("p1", placeholder.getPermanentId());
        assertNull(placeholder.getTemporaryId());
    }

    @Test
    public void theFirstUserInfoEntryWithTheKeyWins() {
        ProductCartItemServerState state = new ProductCartItemServerState(0, "a", 1, null, null, 0, 0, "", null, null, 1,
                Arrays.asList(new UserInfoEntry("k", "first"), new UserInfoEntry("k", "second")), 0);

        // With duplicate keys the earlier entry is returned; a key that is absent gives null.
        assertEquals("first", state.getUserInfoEntry("k").getValue());
        assertNull(state.getUserInfoEntry("other"));
    }
}
