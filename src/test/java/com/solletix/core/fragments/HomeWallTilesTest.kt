/*
 * Launches the app against LocalApi with wall JSON from the companion constants and inspects the
 * rendered home wall tiles. One test checks that each tile kind shows its texts, that the video
 * plays and that the greeting appears. Another checks the greeting's size and colour against the
 * store theme. A third checks that a storefront corner radius rounds the tiles and that a parallax
 * tile's image moves on scroll while a plain tile's does not. The last checks that a wall shorter
 * than the screen does not move. Tiles are found by view type, or by walking up from a shown text
 * to the enclosing HomeWallMediaTileView.
 */
package com.solletix.core.fragments

import android.graphics.Outline
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solletix.core.R
import com.solletix.core.library.stores.ThemeColors
import com.solletix.core.models.home.Tile
import com.solletix.core.util.LocalApi
import com.solletix.core.util.LocalApi.Companion.findShown
import com.solletix.core.util.LocalApi.Companion.findShownText
import com.solletix.core.util.LocalApi.Companion.idle
import com.solletix.core.util.field
import com.solletix.core.views.HomeWallMediaTileView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home wall at launch (the Shop tab's root), its tiles answered locally. */
@RunWith(RobolectricTestRunner::class)
class HomeWallTilesTest {

    /**
     * The cast throws if no shown tile has that view type, which fails the test.
     */
    private fun View.tile(type: Int) = findShown { it is HomeWallMediaTileView && it.getViewType() == type } as HomeWallMediaTileView

    @Test
    fun theWallShowsEachTileKind() {
        val content = LocalApi("wall" to WALL).launch().findViewById<View>(R.id.main_content)

        val story = content.tile(Tile.STORY_IMAGE)
        assertEquals(listOf("Autumn", "The new coats are in", "Shop now"),
            listOf(story.titleView, story.messageView, story.button).map { it.text.toString() })
        // The button is shown because the story tile sets button_title.
        assertTrue(story.button.isShown)
        val video = content.tile(Tile.VIDEO)
        // The player must exist and be set to start as soon as it is ready.
        assertTrue(video.playerView.isShown && video.playerView.player!!.playWhenReady)
        assertEquals("Denim days", content.tile(Tile.LOOKBOOK).titleView.text.toString())
        val greeting = content.findShown(R.id.greeting_label) as TextView
        // Only the "Good " prefix is fixed; the rest of the greeting is not checked.
        assertTrue(greeting.isShown && greeting.text.startsWith("Good "))
    }

    @Test
    fun viewsAddedInATabsScreenAreThemedByTheStore() {
        val activity = LocalApi("wall" to WALL).launch()
        // Reads the activity's storeTheme field by reflection.
        val theme: ThemeColors = activity.field("storeTheme")
        val greeting = activity.findViewById<View>(R.id.main_content).findShown(R.id.greeting_label) as TextView

        // The store's rule for the personal header's h4 text: 16 sp in its first text colour.
        assertEquals(16f * activity.resources.displayMetrics.scaledDensity, greeting.textSize, 0.01f)
        // Compares colour ints, so the theme colour must be applied exactly.
        assertEquals(theme.textColor1(), greeting.currentTextColor)
    }

    @Test
    fun tilesTakeTheWallsCornersAndAParallaxImageMovesAgainstTheScroll() {
        // Raises the tile radius from 0 to 8; if the storefront text lacked that exact snippet,
        // the replace would change nothing and the radius assertion would fail.
        val storefront = LocalApi.STOREFRONT.replace("\"tile_corner_radius\": 0", "\"tile_corner_radius\": 8")
        // Both storefront paths get the same JSON, so whichever one the app requests carries the
        // radius.
        val content = LocalApi("storefront" to storefront, "storefronts/nl" to storefront, "wall" to PARALLAX_WALL).launch()
            .findViewById<View>(R.id.main_content)
        // Each title's text view is walked up through its parents to the tile holding it.
        val (moving, still) = listOf("Moving", "Still").map { title ->
            generateSequence(content.findShownText(title)) { it.parent as? View }.filterIsInstance<HomeWallMediaTileView>().first()
        }
        val outline = Outline().also { moving.outlineProvider.getOutline(moving, it) }
        // The outline radius is in pixels: 8 dp times the density, for example 8 × 1.5 = 12 at a
        // density of 1.5.
        assertEquals(8f * content.resources.displayMetrics.density, outline.radius, 0.01f)
        // Clipping to the outline is what makes the rounded corners visible.
        assertTrue(moving.clipToOutline)

        // Image offsets read before the scroll, for comparison afterwards.
        val before = listOf(moving, still).map { it.imageView.translationY }
        (moving.parent as RecyclerView).scrollBy(0, 60)
        // Lets the scroll callbacks run before the offsets are read again.
        idle()
        assertNotEquals(before[0], moving.imageView.translationY)
        assertEquals(before[1], still.imageView.translationY)
    }

    @Test
    fun aWallShorterThanTheScreenStaysPutWhenScrolled() {
        // A single tile 12 wide and 2 high.
        val content = LocalApi("wall" to SHORT_WALL).launch().findViewById<View>(R.id.main_content)
        val tile = generateSequence(content.findShownText("Only")) { it.parent as? View }.filterIsInstance<HomeWallMediaTileView>().first()
        val top = tile.top
        (tile.parent as RecyclerView).scrollBy(0, 100)
        idle()
        // The tile's top is unchanged, so scrolling by 100 did not move the list.
        assertEquals(top, tile.top)
    }

    companion object {
        private const val SHORT_WALL = """{"layout": {}, "rows": [
            {"tiles": [{"type": "image", "id": "o", "title": "Only", "image_url": "https://img.example/o.jpg", "width": 12, "height": 2}]}]}"""
        /**
         * The last, tall untitled tile makes the wall long enough to scroll.
         */
        private const val PARALLAX_WALL = """{"layout": {}, "rows": [
            {"tiles": [{"type": "image", "id": "m", "title": "Moving", "parallax": true, "image_url": "https://img.example/m.jpg", "width": 12, "height": 6}]},
            {"tiles": [{"type": "image", "id": "s", "title": "Still", "image_url": "https://img.example/s.jpg", "width": 12, "height": 6}]},
            {"tiles": [{"type": "image", "id": "e", "image_url": "https://img.example/e.jpg", "width": 12, "height": 12}]}]}"""
        /**
         * The third row pairs a 6-wide video with a 6-wide lookbook placed at left 6.
         */
        private const val WALL = """{"layout": {}, "rows": [
            {"tiles": [{"type": "personal_header", "id": "h", "width": 12, "height": 2}]},
            {"tiles": [{"type": "story_image", "id": "s", "title": "Autumn", "message": "The new coats are in",
                "button_title": "Shop now", "width": 12, "height": 4, "resource": {"type": "category", "id": "coats"}}]},
            {"tiles": [{"type": "video", "id": "v", "placeholder_url": "https://img.example/v.jpg",
                "video_urls": {"mp4_480": "https://video.example/v.mp4"}, "width": 6, "height": 3},
              {"type": "lookbook", "id": "l", "left": 6, "width": 6, "height": 3,
                "look": {"id": 3, "title": "Denim days", "image_url": "https://img.example/l.jpg"}}]}]}"""
    }
}
