/*
 * Checks that ProfileImageManager takes a camera bitmap from an Intent, crops it to a square,
 * stores it in the app's files folder and emits it, then deletes the stored file.
 */
package com.solletix.core.library.util

import android.content.Intent
import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileImageManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun cameraPhotoIsCroppedToSquareStoredAndEmitted() {
        val manager = ProfileImageManager(app)
        val images = manager.getProfileImage().test()
        val photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)

        manager.processData(Intent("inline-data").putExtra("data", photo))

        // The subscriber gets one value on subscribe and one after processing, so the new image is
        // at index 1.
        assertEquals(2, images.values().size)
        val emitted = images.values()[1].get().bitmap
        // A 300 by 200 photo becomes 200 by 200: the shorter side sets the square.
        assertEquals(200, emitted.width)
        assertEquals(200, emitted.height)
        assertTrue(File(app.filesDir, ProfileImageManager.PROFILE_IMAGE_FILE_NAME).length() > 0)

        manager.deleteProfileImage()
        assertFalse(File(app.filesDir, ProfileImageManager.PROFILE_IMAGE_FILE_NAME).exists())
    }
}
