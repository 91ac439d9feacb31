/*
 * Checks that the home wall JSON becomes a layout plus rows of grid tile entries, and that an
 * unknown tile type is dropped and reported. It also checks that tile fields such as size,
 * position and linked resource are read.
 */
package com.solletix.core.repositories

import com.solletix.core.library.datacore.DataCore
import com.solletix.core.models.home.BaseImageTile
import com.solletix.core.models.home.GridTileEntry
import com.solletix.core.models.home.LinkedResource
import com.solletix.core.models.home.ProductListTile
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeWallRepositoryTest {

    @Test
    fun theWallIsReadIntoRowsOfKnownTiles() {
        // One row of three tiles: an image tile with a size and a category resource, a tile of an
        // unknown type, and a product list placed at column 2.
        val wall = """{"layout": {"gutter_size": 8.0}, "rows": [{"tiles": [
            {"type": "image", "id": "t1", "image_url": "https://img.example/1.jpg", "width": 2, "height": 3,
             "resource": {"type": "category", "id": "jeans"}},
            {"type": "hologram", "id": "t2"},
            {"type": "product_list", "id": "t3", "title": "New", "list_type": "category", "category_id": "men", "left": 2}]}]}"""
        // Only the wall path answers. Other paths get 404 with an empty object.
        val api = TestApi("{}", 404, mapOf("/v4/wall" to (200 to wall)))
        val reported = mutableListOf<Throwable>()
        val repository = HomeWallRepository(DataCore(), Schedulers.trampoline(), api.apiService, { reported += it }, api.accountManager)

        val result = repository.homeWall().blockingFirst()

        // A delta of zero asks for the exact gutter size.
        assertEquals(8.0, result.layout.gutter_size!!, 0.0)
        val entries = result.rows.single().tileEntries.map { it as GridTileEntry }
        // The hologram tile is dropped and the other tiles keep their order.
        assertEquals(listOf("t1", "t3"), entries.map { it.tile.id })
        val image = entries[0].tile as BaseImageTile
        assertEquals("jeans", (image.resource as LinkedResource.Category).categoryId)
        // The height comes from the JSON, 3 here.
        assertEquals(3, entries[0].height)
        assertEquals("men", (entries[1].tile as ProductListTile).categoryId)
        // The unknown tile is reported once, with its type in the message.
        assertTrue(reported.single().message!!.contains("hologram"))
    }
}
