/*
 * Tests the user product list DAO on the test database, with queries run on the calling thread.
 * Products are kept per list name and come back ordered by timestamp, and deletes report how many
 * rows went. A Single lookup of an absent product fails, and an observed list re-emits after each
 * insert and delete.
 */
package com.solletix.core.library.room.daos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import androidx.room.rxjava3.EmptyResultSetException;

import com.solletix.core.library.room.entities.userproductinfo.RoomUserProductInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class RoomUserProductListDAOTest {

    private DaoTestDatabase db;
    private RoomUserProductListDAO dao;

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DaoTestDatabase.class)
                .allowMainThreadQueries()
                .setQueryExecutor(Runnable::run)
                .build();
        dao = db.userProductListDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Reduces rows to their master product ids in list order, so assertions compare plain strings.
     */
    private static List<String> ids(List<RoomUserProductInfo> infos) {
        List<String> ids = new ArrayList<>();
        for (RoomUserProductInfo info : infos) {
            ids.add(info.getMasterProductId());
        }
        return ids;
    }

    @Test
    public void listsKeepTheirProductsOldestFirst() {
        // The rows are inserted out of timestamp order and across two lists, so the next assertion
        // checks both the list filter and the ascending sort: early (10) before late (20), with
        // seen left out.
        dao.insertAllSynchronized(
                new RoomUserProductInfo(0, "late", RoomUserProductInfo.FAVORITE, 20),
                new RoomUserProductInfo(0, "seen", RoomUserProductInfo.RECENTLY_VIEWED, 5),
                new RoomUserProductInfo(0, "early", RoomUserProductInfo.FAVORITE, 10));

        assertEquals(List.of("early", "late"), ids(dao.getAllByList(RoomUserProductInfo.FAVORITE)));
        RoomUserProductInfo found = dao.findFirstByMasterProductId(RoomUserProductInfo.FAVORITE, "late");
        // A second delete of the same row removes nothing and returns 0.
        assertEquals(1, dao.delete(found));
        assertEquals(0, dao.delete(found));
        assertNull(dao.findFirstByMasterProductId(RoomUserProductInfo.FAVORITE, "late"));
        // getAll spans every list, so seen and early remain.
        assertEquals(2, dao.getAll().blockingGet().size());
    }

    @Test
    public void aMissingProductIsAnErrorForTheSingle() {
        // When no row matches, the Single ends with EmptyResultSetException instead of emitting
        // null.
        dao.findFirstByMasterProductIdAsObservable(RoomUserProductInfo.FAVORITE, "none").test()
                .assertError(EmptyResultSetException.class);
    }

    @Test
    public void observedListFollowsInsertsAndDeletes() {
        TestObserver<List<RoomUserProductInfo>> observer = dao.getAllByListAsObservable(RoomUserProductInfo.FAVORITE).test();
        RoomUserProductInfo info = new RoomUserProductInfo(0, "a", RoomUserProductInfo.FAVORITE, 1);

        dao.insertAllCompletable(info).blockingAwait();
        dao.deleteCompletable(dao.getAllByList(RoomUserProductInfo.FAVORITE).get(0)).blockingAwait();

        // The observer gets an empty list at subscribe time, then one list after the insert and
        // one after the delete.
        assertEquals(3, observer.values().size());
        assertEquals(List.of(), ids(observer.values().get(0)));
        assertEquals(List.of("a"), ids(observer.values().get(1)));
        assertEquals(List.of(), ids(observer.values().get(2)));
        observer.dispose();
    }
}
