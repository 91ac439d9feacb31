/*
 * Round-trips an IncompleteStoryPage through a Parcel and then completes it to a story page.
 * Writing, rewinding and reading back must keep the image URL, title, message and placeholder.
 * Completion keeps the title and leaves the linked resource null.
 */
package com.solletix.core.models.brandstories

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IncompleteStoryPageTest {

    @Test
    fun pageSurvivesParcelAndCompletesWithEmptyTexts() {
        val page = IncompleteStoryPage("image", "https://img/1.jpg", null, "Title", "Message", "https://img/p.jpg")
        val parcel = Parcel.obtain()
        page.writeToParcel(parcel, 0)
        // Writing leaves the position at the end, so without this rewind the read would start past
        // the data.
        parcel.setDataPosition(0)
        val read = IncompleteStoryPage.createFromParcel(parcel)
        parcel.recycle()

        assertEquals("https://img/1.jpg", read.imageUrl)
        assertEquals("Title", read.title)
        assertEquals("Message", read.message)
        assertEquals("https://img/p.jpg", read.placeholder)
        // A null written is read back as an empty string
        assertEquals("", read.videoUrl)

        val complete = page.completeToStoryPageWithNulls()
        // Completing the original page, whose video URL is null, also yields an empty string.
        assertEquals("", complete.videoUrl)
        assertNull(complete.linkedResource)
        assertEquals("Title", complete.title)
    }
}
