/*
 * Builds a DefaultExoPlayerManager through its generated factory with a real SimpleCache. It
 * checks that each read of exoPlayer gives a fresh player that repeats everything and scales to
 * fit with cropping. It also checks that the media source type depends on the URL: an .m3u8
 * address gets an HLS source reading through the given cache, and an .mp4 one an extractor source.
 */
package com.solletix.core.viewmodels.base

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DefaultExoPlayerManagerTest {

    @Test
    fun buildsLoopingPlayersAndCachedSourcesByType() {
        val context = RuntimeEnvironment.getApplication()
        val cache = SimpleCache(File(context.cacheDir, "videoCache"), NoOpCacheEvictor())
        // The generated factory takes providers; both lambdas return the same context and cache on
        // every call.
        val manager = DefaultExoPlayerManager_Factory.create({ context }, { cache }).get()

        val player = manager.exoPlayer
        // exoPlayer returns a new instance on every read, so a caller must keep the player it
        // configures.
        assertNotSame(player, manager.exoPlayer)
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        assertEquals(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING, player.videoScalingMode)

        val hls = manager.provideMediaSource("https://cdn.example/v/master.m3u8")
        assertTrue(hls is HlsMediaSource)
        // The HLS source's data source factory is expected to wrap the very cache passed in.
        assertSame(cache, ((hls as HlsMediaSource).dataSourceFactory as CacheDataSourceFactory).cache)
        assertTrue(manager.provideMediaSource("https://cdn.example/v/clip.mp4") is ExtractorMediaSource)
    }
}
