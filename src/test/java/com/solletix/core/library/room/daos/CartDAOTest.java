/*
 * Exercises the cart DAO against an in-memory Room database. It covers server cart states with
 * their nested errors, promotions and totals; product lines that are added, updated, filtered and
 * deleted; and voucher lines tied to their carts. It also covers Rx streams that emit on writes.
 * setQueryExecutor(Runnable::run) runs Room's background work on the calling thread, so observer
 * values are in place as soon as a write returns. Each test starts from an empty database built in
 * setUp and closed in tearDown.
 */
package com.solletix.core.library.room.daos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;

import androidx.room.Room;

import com.solletix.core.library.room.AppDatabase;
import com.solletix.core.library.room.entities.cart.CartLocalState;
import com.solletix.core.library.room.entities.cart.CartServerState;
import com.solletix.core.library.room.entities.cart.CartServerStateError;
import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItem;
import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItems;
import com.solletix.core.library.room.entities.cart.CartServerStateTotals;
import com.solletix.core.library.room.entities.cart.ConfigurationEntry;
import com.solletix.core.library.room.entities.cart.PriceInfoCache;
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState;
import com.solletix.core.library.room.entities.cart.ProductCartItemServerState;
import com.solletix.core.library.room.entities.cart.UserInfoEntry;
import com.solletix.core.library.room.entities.cart.VoucherCartItemLocalState;
import com.solletix.core.library.room.entities.cart.VoucherCartItemServerState;
import com.solletix.core.models.cart.CartItemState;
import com.solletix.core.models.loyalty.Voucher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import io.reactivex.rxjava3.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class CartDAOTest {

    private AppDatabase db;
    private CartDAO dao;

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries()
                .setQueryExecutor(Runnable::run)
                .build();
        dao = db.cartDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Builds a line for the given cart and product with a fresh temporary id, cached prices 9.5
     * and 12.0, quantity 1 and one configuration entry size=m; the tests read these values back,
     * such as quantity 1 as the first emission.
     */
    private ProductCartItemLocalState line(String cart, String product) {
        return new ProductCartItemLocalState(0, CartItemState.Identifier.temporaryId(), product, cart, null, null, null,
                new PriceInfoCache(9.5, 12.0), 1, Collections.singletonList(new ConfigurationEntry("size", "m")), null, null, 0);
    }

    @Test
    public void storesAndReadsTheServerCart() {
        CartServerStateTotals totals = new CartServerStateTotals(10.0, 1.0, 0.0, 2.0, 0.0, 11.0,
                Collections.singletonList(new UserInfoEntry("k", "v")));
        CartServerState state = new CartServerState("srv", Collections.singletonList(new CartServerStateError("stock", "gone", "1", "l1", null, null)),
                new CartServerStatePromotionalItems(Collections.singletonList(new CartServerStatePromotionalItem("bonus")), "promo"),
                totals, true, Collections.emptyList(), "local");

        // The state is built without a key; the returned key is nonzero and is the key the row
        // reads back under.
        long key = dao.insertCartServerState(state);

        assertNotEquals(0, key);
        CartServerState read = dao.findCartServerState(key);
        assertEquals(key, read.getPrimaryKey());
        assertEquals(totals, read.getTotals());
        assertEquals("gone", read.getErrors().get(0).getMessage());
        assertEquals("promo", read.getPromotionalItems().getPromotionalItemId());
        assertEquals(state.getCartVersionHash(), read.getCartVersionHash());
        // Only one row exists, so the next key finds nothing and the lookup returns null instead
        // of throwing.
        assertNull(dao.findCartServerState(key + 1));
    }

    @Test
    public void productLinesAreAddedUpdatedFilteredAndDeleted() {
        dao.insertCartLocalState(new CartLocalState("cart", null, "e1"));
        long first = dao.insertProductCartItemLocalState(line("cart", "a"));
        // This line names a cart that has no local state row, yet the insert succeeds, unlike
        // voucher lines, which need their cart to exist.
        dao.insertProductCartItemLocalState(line("other", "b"));

        // The lambda receives the stored line, and what it returns is what the next reads see:
        // quantity 3, with price and configuration unchanged.
        dao.updateProductCartItemLocalState(first, it -> {
            it.setQuantity(3);
            return it;
        });

        ProductCartItemLocalState read = dao.findProductCartItemLocalState(first);
        assertEquals(3, read.getQuantity());
        assertEquals(9.5, read.getPriceInfoCache().getEffectivePrice(), 0.0);
        assertEquals("m", read.getConfigurationEntries().get(0).getAttributeValueId());
        // Only the line of "cart" comes back; the line of "other" is filtered out.
        assertEquals(1, dao.findAllProductCartItemLocalStates("cart").size());
        // Both deletes report the rows removed: 1 the first time and 0 for the same line again;
        // the cart row and its ETag stay.
        assertEquals(Integer.valueOf(1), dao.deleteCartItemLocalState(read));
        assertEquals(0, dao.deleteProductCartItemLocalState(read));
        assertEquals("e1", dao.findCartLocalState("cart").getETag());
    }

    @Test
    public void productServerLinesKeepTheirIds() {
        // The constructor takes the permanent id before the temporary one, while Identifier.create
        // takes the temporary one first, as the assertion below shows.
        ProductCartItemServerState state = new ProductCartItemServerState(0, "a", 4, "perm", "tmp", 11, -1, "", null, null, 2,
                Collections.singletonList(new UserInfoEntry("gift", "yes")), 5);
        long key = dao.insertProductCartItemServerState(state);

        ProductCartItemServerState read = dao.findProductCartItemServerState(key);
        assertEquals(CartItemState.Identifier.create("tmp", "perm"), read.getIdentifier());
        assertEquals(5, read.getSortHint());
        assertEquals("yes", read.getUserInfoEntry("gift").getValue());
        // 4 is the value passed third to the constructor; no server cart row with that key exists,
        // yet the line is stored and found under it.
        assertEquals(1, dao.findAllProductCartItemServerStates(4).size());
    }

    @Test
    public void voucherLinesBelongToTheirCarts() {
        dao.insertCartLocalState(new CartLocalState("cart", null, null));
        long local = dao.insertVoucherCartItemLocalState(
                VoucherCartItemLocalState.create(new Voucher("v1", "Ten off", "Ten euro off", null), "cart"));
        long server = dao.insertCartServerState(new CartServerState(0, "s", "cart", 0, null, null, null, false, null));
        long serverLine = dao.insertVoucherCartItemServerState(new VoucherCartItemServerState(0, "v1", server, "p", null, 0, 0));

        assertEquals("Ten off", dao.findVoucherCartItemLocalState(local).getVoucherInfoCache().getTitle());
        assertEquals(1, dao.findAllVoucherCartItemLocalStates("cart").size());
        assertEquals("p", dao.findVoucherCartItemServerState(serverLine).getPermanentId());

        // Removing a cart removes its voucher lines.
        dao.deleteCartLocalState(new CartLocalState("cart", null, null));
        // The cart above was deleted through a new object with the same identifier, so that delete
        // matches the row by identifier; this one passes the server state as read back.
        dao.deleteCartServerState(dao.findCartServerState(server));
        assertNull(dao.findVoucherCartItemLocalState(local));
        assertTrue(dao.findAllVoucherCartItemServerStates(server).isEmpty());
    }

    @Test
    public void aVoucherLineNeedsAnExistingCart() {
        // No local cart named "missing" exists, so the foreign key rejects the insert with a
        // constraint error.
        assertThrows(SQLiteConstraintException.class, () -> dao.insertVoucherCartItemLocalState(
                VoucherCartItemLocalState.create(new Voucher("v1", "t", "d", null), "missing")));
    }

    @Test
    public void observingACartEmitsEachWrite() {
        TestObserver<CartLocalState> observer = dao.observeCartLocalState("cart").test();
        // Before any row exists, the stream emits nothing, not null or an empty value.
        observer.assertNoValues();

        dao.insertCartLocalState(new CartLocalState("cart", null, "e1"));
        // The lambda gets the stored cart and returns a replacement holding 8 and ETag e2; the
        // observer sees exactly one value per write, in order.
        dao.updateCartLocalState("cart", it -> new CartLocalState(it.getIdentifier(), 8L, "e2"));

        observer.assertValues(new CartLocalState("cart", null, "e1"), new CartLocalState("cart", 8L, "e2"));
        observer.dispose();
    }

    @Test
    public void observingALineEmitsItsChanges() {
        long key = dao.insertProductCartItemLocalState(line("cart", "a"));
        // Subscribing emits the current line with quantity 1 first, then the updated line with
        // quantity 5.
        TestObserver<ProductCartItemLocalState> observer = dao.observeProductCartItemLocalState(key).test();

        dao.updateProductCartItemLocalState(key, it -> {
            it.setQuantity(5);
            return it;
        });

        assertEquals(Arrays.asList(1, 5), Arrays.asList(observer.values().get(0).getQuantity(), observer.values().get(1).getQuantity()));
        observer.dispose();
    }
}
