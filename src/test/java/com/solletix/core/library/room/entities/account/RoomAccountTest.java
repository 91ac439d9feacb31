package com.solletix.core.library.room.entities.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solletix.core.models.accounts.Account;

import org.junit.Test;

public class RoomAccountTest {

    @Test
    public void aStubIsAnInactiveAccountOfTheId() {
        RoomAccount stub = RoomAccount.Companion.createAccountStub(new Account.AccountId("nl", null));

        assertTrue(stub.isGuest());
        assertEquals(false, stub.isActive());
        assertNull(stub.getToken());
        assertEquals(new Account.AccountId("nl", null), stub.getId());
    }

    @Test
    public void aPartialTokenOrLevelReadsAsNone() {
        assertNull(new RoomToken(null, "r", "Bearer", 1L, 2L).getToken());
        assertNull(new RoomLoyaltyInfo(5, new RoomMembershipLevel("Gold", null)).getMembershipLevel());
        assertEquals(Integer.valueOf(5), new RoomLoyaltyInfo(5, null).getPointsBalance());
    }
}
