/*
 * Builds ExoPlayer instances and media sources that stream video through a shared disk cache. One
 * bandwidth meter and one user agent are created with the manager and reused by every player and
 * data source it later makes. provideMediaSource parses the URL, picks an HLS or extractor source
 * from the inferred content type, and feeds it a fresh cache-backed data source factory. Reading
 * exoPlayer goes through the player getter, so each read yields a separate looping player.
 */
package com.solletix.core.viewmodels.base

import android.content.Context
import android.net.Uri

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.solletix.core.R

import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

class DefaultExoPlayerManager @Inject constructor(
        val context: Context,
        val cacheInstance: Cache
) : ExoPlayerManager {

    val events: PublishSubject<ExoPlayerManager.Event> = PublishSubject.create<ExoPlayerManager.Event>()

    /**
     * The same meter is given to adaptive track selection and to both data source factories, so
     * download speeds measured while loading inform track choice.
     */
    private val bandwidthMeter = DefaultBandwidthMeter()
    private val adaptiveTrackSelection = AdaptiveTrackSelection.Factory(bandwidthMeter)
    /**
     * The user agent is computed once from the app name and sent on every HTTP request the data
     * sources make.
     */
    private val userAgent = Util.getUserAgent(context, context.getString(R.string.app_name))

    // Builds a new looping player on every access
    val player: SimpleExoPlayer
        get()
        {
            val player = ExoPlayerFactory
                    .newSimpleInstance(DefaultRenderersFactory(context), DefaultTrackSelector(adaptiveTrackSelection))

            // REPEAT_MODE_ALL loops playback, and the scaling mode crops the video to fill the
            // surface rather than letterboxing it.
            player.repeatMode = Player.REPEAT_MODE_ALL
            player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING

            return player
        }

    /**
     * Each read creates a new player, so callers should keep the returned instance rather than
     * reading the property again.
     */
    override val exoPlayer: SimpleExoPlayer
        get() = player

    /**
     * The cache is checked first. On a miss, reads go to the default factory, which handles local
     * URIs itself and passes network URIs to the HTTP factory.
     */
    override fun provideCacheDataSourceFactory(): CacheDataSourceFactory
            = CacheDataSourceFactory(cacheInstance, DefaultDataSourceFactory(context, bandwidthMeter,
            DefaultHttpDataSourceFactory(userAgent, bandwidthMeter)))

    override fun provideMediaSource(videoUrl: String): MediaSource {
        val videoUri = Uri.parse(videoUrl)

        // For example, a URL ending in ".m3u8" is inferred as HLS, while one ending in ".mp4"
        // falls to the extractor branch.
        return when (Util.inferContentType(videoUri)) {
            // No handler or listener is passed, so this source reports no load events.
            C.TYPE_HLS -> HlsMediaSource(videoUri, provideCacheDataSourceFactory(), 1, null, null)
            else -> ExtractorMediaSource(videoUri, provideCacheDataSourceFactory(), DefaultExtractorsFactory(), null, null)
        }
    }
}
