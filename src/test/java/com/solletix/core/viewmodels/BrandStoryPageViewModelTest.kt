/*
 * Drives a brand story page view model through a whole video lifecycle with a real ExoPlayer under
 * Robolectric, and checks the states it publishes. videoState is subscribed first. The test then
 * supplies a media source through loadMediaSource, attaches the player, starts playback, seeks,
 * reports Ready and moves the page to the background before reading the latest state. Last, it
 * sends Ended and detaches, then checks that the state drops the player and that the player
 * reports itself released.
 */
package com.solletix.core.viewmodels

import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.solletix.core.viewmodels.base.ExoPlayerManager
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import io.reactivex.rxjava3.functions.Function
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrandStoryPageViewModelTest {

    /**
     * Only the video URL varies between pages; a null URL gives a page for which hasVideo is
     * false, as the last assertion checks.
     */
    private fun page(videoUrl: String?) = BrandStoryPageViewModel("video", null, videoUrl, null, "t", "m", 1, null, null)

    @Test
    fun videoStateFollowsPlayerEvents() {
        val vm = page("https://cdn.example/v.mp4")
        // Subscribes before any other call so every emitted state is recorded; the assertions read
        // only the most recent value.
        val states = vm.videoState.test()
        val player: SimpleExoPlayer = ExoPlayerFactory.newSimpleInstance(
            DefaultRenderersFactory(RuntimeEnvironment.getApplication()),
            DefaultTrackSelector(AdaptiveTrackSelection.Factory(DefaultBandwidthMeter())))
        val source = ExtractorMediaSource(Uri.parse("https://cdn.example/v.mp4"), null, DefaultExtractorsFactory(), null, null)

        // The function ignores the URL it is given and returns the prebuilt source, so assertSame
        // can later check that the state holds that exact instance.
        vm.loadMediaSource(Function<String, MediaSource> { source })
        vm.attach(player)
        vm.startPlaying(muted = false)
        player.seekTo(4200)
        vm.handleExoPlayerEvent(ExoPlayerManager.Event.Ready)
        vm.putInBackground(true)
        vm.startPlaying(muted = true)   // ignored while in the background

        // After backgrounding, the state is not playing, not muted and not buffering, and its
        // timestamp matches the 4200 ms position seeked to above.
        val background = states.values().last()
        assertSame(source, background.mediaSource)
        assertFalse(background.playing)
        assertFalse(background.muted)
        assertFalse(background.isBuffering)
        assertEquals(4200L, background.timeStamp)

        // Ended is sent before detach; detach then leaves no player in the state and the player
        // reports itself released.
        vm.handleExoPlayerEvent(ExoPlayerManager.Event.Ended)
        vm.detach()
        assertNull(states.values().last().player)
        assertTrue(player.isReleased)
        assertFalse(page(null).hasVideo())
    }
}
