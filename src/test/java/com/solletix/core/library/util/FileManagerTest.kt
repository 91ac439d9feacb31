/*
 * Saves a small red bitmap through FileManager, reads it back and deletes it, checking each step's
 * result.
 */
package com.solletix.core.library.util

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileManagerTest {
    @Test
    fun imageIsSavedLoadedAndDeleted() {
        val manager = FileManager(RuntimeEnvironment.getApplication())
        val bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

        // The returned value is the directory, so the file's path is built from it and the name.
        val dir = manager.saveImageToInternalStorage(bitmap, "logo.png")
        assertTrue(File(dir, "logo.png").length() > 0)
        assertEquals(4, manager.loadImageFromStorage("logo.png")!!.width)

        assertTrue(manager.deleteImageFromStorage("logo.png"))
        // A second delete of the same name returns false, and loading a missing image gives null.
        assertFalse(manager.deleteImageFromStorage("logo.png"))
        assertNull(manager.loadImageFromStorage("logo.png"))
    }
}
