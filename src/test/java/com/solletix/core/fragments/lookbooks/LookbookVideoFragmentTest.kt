/*
 * Drives a lookbook video screen inside a real MainActivity and checks that taps and lifecycle
 * changes reach the fragment's view model and its player. The fragment is committed synchronously
 * and the main looper is idled before the view model is fetched, so its views and player exist by
 * then. The navigation observer is subscribed before the back tap, so the request it sends is
 * caught.
 */
package com.solletix.core.fragments.lookbooks

import android.os.Looper
import com.solletix.core.activities.MainActivity
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.views.lookbooks.MuteButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LookbookVideoFragmentTest {

    @Test
    fun muteBackPauseAndResumeReachThePlayerFromTheScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val video = LookbookVideoFragment.newInstance(3)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, video).commitNow()
        // Runs the work the attach posted, so the fragment's view model has been emitted before
        // blockingFirst asks for it.
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = video.getFragmentViewModel().blockingFirst().get()
        val requests = viewModel.navigationRequests().test()

        // One tap on the screen's mute button must both flip its state to UNMUTED and raise the
        // player's volume to full, 1f.
        video.muteButton.performClick()
        assertEquals(MuteButton.State.UNMUTED, video.muteButton.state)
        assertEquals(1f, viewModel.player.volume)

        video.menuBackButton.performClick()
        assertTrue(requests.values().single() is BackRequest)

        // Set to true first so that pause has something to clear, and resume is shown to bring it
        // back rather than keep a default.
        viewModel.player.playWhenReady = true
        controller.pause()
        assertFalse(viewModel.player.playWhenReady)
        controller.resume()
        assertTrue(viewModel.player.playWhenReady)
    }
}
