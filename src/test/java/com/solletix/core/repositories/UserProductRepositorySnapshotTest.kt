/*
 * Checks that a snapshot of favourites pages its products newest first and that a product the API
 * no longer finds drops out of the stored list.
 */
package com.solletix.core.repositories

import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.room.entities.userproductinfo.RoomUserProductInfo
import com.solletix.core.util.Range
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserProductRepositorySnapshotTest {

    @Test
    fun productsArePagedNewestFirstAndVanishedOnesLeaveTheList() {
        // Any product path but "/v4/products/gone" gets the fixed product JSON; "gone" gets 404.
        val api = TestApi(JsonSamples.text("product_fixed.json"), byPath = mapOf("/v4/products/gone" to (404 to "{}")))
        val db = api.database
        val dao = db.userProductListDao()
        // Time stamps 1 and 2 make "gone" the newer favourite.
        dao.insertAllSynchronized(RoomUserProductInfo(masterProductId = "belt", listName = RoomUserProductInfo.FAVORITE, timeStamp = 1),
            RoomUserProductInfo(masterProductId = "gone", listName = RoomUserProductInfo.FAVORITE, timeStamp = 2))
        val parser = ProductParser(TestResources(RuntimeEnvironment.getApplication())) { throw it }
        val products = api.productRepository(DataCore(), parser)
        val snapshot = UserProductRepositorySnapshot(listOf("belt", "gone"), products, UserProductListRepository(db, products))

        // Range(0, 5) is start 0 with five places, more than the two products.
        val page = snapshot.getProductsForRange(Range(0, 5))

        assertEquals(2, snapshot.size(RoomUserProductInfo.FAVORITE))
        // Newest first: the product that no longer exists comes first and is not presentable
        assertFalse(page[0].detailedProduct.blockingFirst().isPresentable)
        assertEquals("belt", page[1].detailedProduct.blockingFirst().id)
        // The 404 removed "gone" from the stored favourites, while the snapshot's own id list
        // below keeps both.
        assertEquals(listOf("belt"), dao.getAllByList(RoomUserProductInfo.FAVORITE).map { it.masterProductId })
        assertEquals(listOf("belt", "gone"), snapshot.getAllProducts())
    }
}
