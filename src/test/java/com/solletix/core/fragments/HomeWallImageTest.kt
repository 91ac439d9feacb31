package com.solletix.core.fragments

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solletix.core.R
import com.solletix.core.util.LocalApi
import com.solletix.core.views.HomeWallMediaTileView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeWallImageTest {

    @Test
    fun aWallTileShowsItsLoadedImage() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "tile.png")
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val wall = """{"rows": [{"tiles": [{"type": "image", "id": "t1", "image_url": "file://${file.path}", "width": 2, "height": 3}]}]}"""
        val activity = LocalApi("wall" to wall).launch()
        val wallList = (activity.findViewById<ViewGroup>(R.id.content_item_container).getChildAt(0) as ViewGroup)
            .let { wall -> wall as? RecyclerView ?: (0 until wall.childCount).map(wall::getChildAt).filterIsInstance<RecyclerView>().first() }
        val tile = (wallList.getChildAt(0) as HomeWallMediaTileView).imageView
        // The image loads asynchronously, so the check goes through eventually rather than being
        // made once.
        assertTrue(LocalApi.eventually { (tile.drawable as? BitmapDrawable)?.bitmap != null })
    }
}
