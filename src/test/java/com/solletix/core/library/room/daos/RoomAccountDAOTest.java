/*
 * Tests the account DAO on the two-table test database. An account built from a stub and given
 * activity, a token and loyalty must survive a round trip. A guest stub must be updatable,
 * findable and deletable by primary key while an Rx stream follows the table. Writes and emissions
 * run on the calling thread, so counts can be checked right after each call.
 */
package com.solletix.core.library.room.daos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.solletix.core.jsonmodels.Account_loyalty;
import com.solletix.core.library.room.entities.account.RoomAccount;
import com.solletix.core.models.accounts.Account;
import com.solletix.core.models.accounts.Token;
import com.solletix.core.util.SystemUtilProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.reactivex.rxjava3.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class RoomAccountDAOTest {

    private DaoTestDatabase db;
    private RoomAccountDAO dao;

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DaoTestDatabase.class)
                .allowMainThreadQueries()
                .setQueryExecutor(Runnable::run)
                .build();
        dao = db.accountDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void storesAnAccountWithItsTokenAndLoyalty() {
        Account_loyalty loyalty = new Account_loyalty();
        loyalty.points_balance = 120;
        loyalty.membership_level = new Account_loyalty.Membership_level();
        loyalty.membership_level.id = "gold";
        loyalty.membership_level.title = "Gold";
        // Each update call returns an account that the next call builds on; the last one is what
        // is stored and compared.
        RoomAccount account = RoomAccount.Companion.createAccountStub(new Account.AccountId("nl", "ann"))
                .updateIsActive(true)
                .updateToken(new Token("acc", "ref", "Bearer", null, 99L, SystemUtilProvider.ANDROID))
                .updateLoyaltyInfo(loyalty);

        dao.insertAllSynchronized(account);

        // The account is found here because updateIsActive(true) was applied; the guest stub
        // below, which lacks it, is not.
        RoomAccount read = dao.findActive("nl");
        assertEquals(account, read);
        assertEquals("acc", read.getToken().getAccessToken());
        assertEquals("Gold", read.getLoyalty().getMembershipLevel().getTitle());
        assertEquals(new Account.AccountId("nl", "ann"), read.getId());
    }

    @Test
    public void updatesAndDeletesByPrimaryKey() {
        // A null handle makes a guest stub, which has no token or loyalty, as the assertions
        // check.
        RoomAccount guest = RoomAccount.Companion.createAccountStub(new Account.AccountId("nl", null));
        dao.insertAllSynchronized(guest);
        TestObserver<List<RoomAccount>> observer = dao.getAllAccountsAsObservable().test();

        // The cart id change keeps the primary key, so the row is found again under the guest's
        // key.
        dao.updateItem(guest.updateCartId("c1"));

        RoomAccount read = dao.find(guest.getPrimaryKey());
        assertEquals("c1", read.getCartId());
        assertNull(read.getRoomToken());
        assertNull(read.getLoyaltyInfo());
        assertNull(dao.findActive("nl"));
        assertEquals(1, dao.getAllAccountsByStorefrontId("nl").size());
        dao.deleteCompletable(read).blockingAwait();
        assertEquals(0, dao.getAllAccounts().size());
        // Three emissions: the table holding the guest at subscribe time, then after the update,
        // then after the delete.
        assertEquals(3, observer.values().size());
        observer.dispose();
    }
}
