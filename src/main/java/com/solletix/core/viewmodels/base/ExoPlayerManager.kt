/*
 * Declares how a player, a cache-backed data source factory and URL-based media sources are
 * supplied, along with the buffering, ended, ready and failed playback events.
 */
package com.solletix.core.viewmodels.base

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory

interface ExoPlayerManager {

    val exoPlayer: SimpleExoPlayer

    fun provideCacheDataSourceFactory(): CacheDataSourceFactory
    fun provideMediaSource(videoUrl: String): MediaSource

    sealed class Event {
        object Buffering: Event()
        object Ended: Event()
        object Ready: Event()
        object Failed: Event()
    }
}
