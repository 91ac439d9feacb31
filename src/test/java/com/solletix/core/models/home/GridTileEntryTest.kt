/*
 * Checks where a grid tile is drawn on a twelve column wall, when a tile is edge to edge, which
 * size class it gets, and how a video tile looks up its URL. The placement test traces the pixel
 * numbers of one half-width tile through both the inset layout and the edge to edge layout.
 */
package com.solletix.core.models.home

import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GridTileEntryTest {

    private val image = StoryImageTile("t1", LinkedResource.Category("c"), "https://img/1.jpg", "Title", null, null, false, null)
    private val list = ProductListTile("t2", null, "New", null, ProductListTile.TYPE_CATEGORY, "c", null, null)

    @Test
    fun tilesArePlacedOnTheTwelveColumnGrid() {
        // Right half of a 1200 px wide wall, two rows high: span 100 px wide, 59 px high
        val entry = GridTileEntry(image, left = 6, top = 0, width = 6, height = 2)
        // A false first flag asks for the inset layout. The rect and the span height come back
        // together as a pair.
        val (rect, spanHeight) = entry.calculateRectAndSpanHeight(false, 20, 30, 1240, 1200, 40)

        // A span height of 59 over 2 rows gives the 118 px rect height used below.
        assertEquals(59, spanHeight)
        // Half the margin, plus half the gutter on the left (not column 0) and right (not full width)
        assertEquals(Rect(20 + 600 + 10, 30, 20 + 600 + 10 + 600 - 10, 30 + 118), rect)
        // With the flag true the tile is drawn edge to edge. The expected rect starts at 6 × 100 =
        // 600 with no offset or gutter inset, although 20 is passed, and it keeps the 118 px
        // height.
        val (edge, _) = entry.calculateRectAndSpanHeight(true, 20, 0, 1200, 1000, 40)
        assertEquals(Rect(600, 0, 1200, 118), edge)
        // Six columns wide and two rows high is expected to be SMALL.
        assertEquals(GridTileEntry.Type.SMALL, entry.type())
    }

    @Test
    fun onlyALoneFullWidthProductListIsEdgeToEdge() {
        val full = GridTileEntry(list, width = 12, height = 4)
        // A product list twelve columns wide that is alone in its row is edge to edge.
        assertTrue(full.isEdgeToEdge(GridRow(listOf(full))))
        // A second entry in the same row is enough to make it inset.
        assertFalse(full.isEdgeToEdge(GridRow(listOf(full, GridTileEntry(image, width = 12, height = 4)))))
        // An image tile is not edge to edge, even at full width.
        assertFalse(GridTileEntry(image, width = 12, height = 4).isEdgeToEdge(GridRow(listOf(full))))
        assertEquals(GridTileEntry.Type.LARGE, full.type())
        // Six wide and four high is MEDIUM, where twelve by four is LARGE.
        assertEquals(GridTileEntry.Type.MEDIUM, GridTileEntry(image, left = 0, width = 6, height = 4).type())
    }

    @Test
    fun videoTileGivesTheUrlOfTheFormat() {
        val video = VideoTile("v", null, mapOf(VideoTile.MP4_720 to "https://vid/720.mp4"), null, null, Tile.VIDEO)
        assertEquals("https://vid/720.mp4", video.getVideoUrl(VideoTile.MP4_720))
        // A format missing from the URL map gives null, not the URL of another format.
        assertEquals(null, video.getVideoUrl(VideoTile.MP4_360))
    }
}
