package com.solletix.core.library.room.daos.mocks;

import static org.junit.Assert.assertEquals;

import com.solletix.core.library.room.entities.account.RoomAccount;
import com.solletix.core.models.accounts.Account;

import org.junit.Test;

public class TestAccountDAOTest {

    @Test
    public void findsTheActiveAccountOfAStorefront() {
        TestAccountDAO dao = new TestAccountDAO();
        RoomAccount inactive = RoomAccount.Companion.createAccountStub(new Account.AccountId("nl", "a"));
        RoomAccount active = RoomAccount.Companion.createAccountStub(new Account.AccountId("nl", "b")).updateIsActive(true);
        dao.insertAllSynchronized(inactive, active);

        assertEquals(active, dao.findActive("nl"));
        dao.updateItem(inactive.updateCartId("c"));
        assertEquals("c", dao.find(inactive.getPrimaryKey()).getCartId());
        dao.deleteCompletable(active).blockingAwait();
        assertEquals(1, dao.getAllAccountsByStorefrontId("nl").size());
    }
}
