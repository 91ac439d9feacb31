package com.solletix.core.ui

import android.graphics.Rect
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.repositories.HomeWallRepository
import com.solletix.core.repositories.TestApi
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeWallLayoutManagerTest {

    @Test
    fun tilesOfTheWallAreLaidOutRowByRowWithMarginsAndGutters() {
        val wall = """{"rows": [
            {"tiles": [{"type": "image", "id": "a", "width": 6, "height": 2}, {"type": "image", "id": "b", "left": 6, "width": 6, "height": 2}]},
            {"tiles": [{"type": "product_list", "id": "c", "width": 12, "height": 1}]}]}"""
        val api = TestApi("{}", 404, mapOf("/v4/wall" to (200 to wall)))
        val rows = HomeWallRepository(DataCore(), Schedulers.trampoline(), api.apiService, { throw it }, api.accountManager)
            .homeWall().blockingFirst().rows

        // 1220 px less a 20 px margin gives spans of 100 px wide and 59 px high for inset tiles.
        val rects = HomeWallLayoutManager.calculateDimensions(rows, 1220, 0, 10, 20, 16, false)

        assertEquals(Rect(10, 16, 605, 134), rects[0])
        assertEquals(Rect(615, 16, 1210, 134), rects[1])
        // A lone full-width product list spans the whole width, below the first row and its margin.
        assertEquals(Rect(0, 150, 1220, 210), rects[2])
        // A classic wall starts at the top edge, scrolled up by scrollY.
        assertEquals(-40, HomeWallLayoutManager.calculateDimensions(rows, 1220, 40, 10, 0, 16, true)[0].top)
    }
}
