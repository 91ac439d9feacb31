/*
 * Holds one brand story page's content and drives its video through a reducer over an event
 * stream. Public methods such as startPlaying, attach and mute only push a VideoEvent into a
 * private subject. The reducer folds each event into an immutable VideoState, and videoState
 * exposes the latest result to subscribers. Player callbacks enter the same way through
 * handleExoPlayerEvent. Events pushed while nothing subscribes to videoState are lost, so a
 * subscription, such as the one preLoad creates, must exist before events matter.
 */
package com.solletix.core.viewmodels

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.solletix.core.models.home.LinkedResource
import com.solletix.core.viewmodels.base.ExoPlayerManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.PublishSubject

data class BrandStoryPageViewModel(
    val type: String,
    val imageUrl: String?,
    val videoUrl: String?,
    val placeholder: String?,
    val title: String,
    val message: String,
    val id: Int?,
    val linkedResource: LinkedResource?,
    val buttonTitle: String?,
) {
    fun hasVideo(): Boolean {
        return !videoUrl.isNullOrEmpty()
    }

    /**
     * Only a null videoUrl is skipped here, unlike hasVideo, which also rejects an empty string.
     */
    fun loadMediaSource(mediaSourceF: Function<String, MediaSource>) {
        videoUrl?.let {
            val source = mediaSourceF.apply(it)
            videoEvents.onNext(VideoEvent.LOAD(source))
        }
    }

    fun startPlaying(muted: Boolean) {
        videoEvents.onNext(VideoEvent.PLAY(muted))
    }

    fun stopPlaying() {
        videoEvents.onNext(VideoEvent.PAUSE)
    }

    fun attach(player: SimpleExoPlayer) {
        videoEvents.onNext(VideoEvent.ATTACHED(player))
    }

    fun detach() {
        videoEvents.onNext(VideoEvent.DETACHED)
    }

    fun mute(shouldMute: Boolean) {
        videoEvents.onNext(VideoEvent.MUTE(shouldMute))
    }

    fun putInBackground(state: Boolean) {
        videoEvents.onNext(VideoEvent.BACKGROUND_STATE(state))
    }

    /**
     * Ready ends buffering and Ended changes nothing.
     */
    fun handleExoPlayerEvent(event: ExoPlayerManager.Event) {
        when (event) {
            ExoPlayerManager.Event.Buffering -> videoEvents.onNext(
                VideoEvent.BUFFERING(
                    true
                )
            )
            ExoPlayerManager.Event.Failed -> videoEvents.onNext(VideoEvent.FAILED)
            ExoPlayerManager.Event.Ready -> videoEvents.onNext(VideoEvent.BUFFERING(false))
            ExoPlayerManager.Event.Ended -> Unit
        }
    }

    sealed class VideoEvent {
        object PAUSE : VideoEvent()
        class PLAY(val muted: Boolean) : VideoEvent()
        class ATTACHED(val player: SimpleExoPlayer) : VideoEvent()
        class MUTE(val shouldMute: Boolean) : VideoEvent()
        object DETACHED : VideoEvent()
        class LOAD(val mediaSource: MediaSource) : VideoEvent()
        class BACKGROUND_STATE(val isInBackground: Boolean) : VideoEvent()
        object FAILED : VideoEvent()
        class BUFFERING(val isBuffering: Boolean) : VideoEvent()
    }

    data class VideoState(
        val playing: Boolean = false,
        val timeStamp: Long = 0,
        val mediaSource: MediaSource? = null,
        val player: SimpleExoPlayer? = null,
        val muted: Boolean = true,
        val isInBackground: Boolean = false, // either going to background or already in there
        val isBuffering: Boolean = true,
        val loadingFailed: Boolean = false
    )

    /**
     * This is a body property, so it is outside equals, hashCode and copy, and each copy of this
     * class gets its own subject and state stream.
     */
    private val videoEvents = PublishSubject.create<VideoEvent>()
    /**
     * scan starts from a default VideoState and emits it first. replay(1) with refCount shares one
     * reduction among subscribers and hands the latest state to late ones. After the last
     * subscriber leaves, a new subscriber starts again from the default.
     */
    val videoState: Observable<VideoState> = videoEvents.scan(VideoState(), ::reducer)
        .replay(1)
        .refCount()

    /**
     * PLAY is dropped while in background. For example, BACKGROUND_STATE(true) followed by
     * PLAY(false) leaves playing false until BACKGROUND_STATE(false) or LOAD clears the flag.
     */
    private fun reducer(state: VideoState, event: VideoEvent): VideoState = when (event) {
        is VideoEvent.PLAY -> if (state.isInBackground) state else state.copy(
            playing = true,
            muted = event.muted
        )
        /**
         * Saves the player position for resuming, or 0 when no player is attached.
         */
        VideoEvent.PAUSE -> state.copy(playing = false, timeStamp = state.player?.contentPosition ?: 0L)
        is VideoEvent.LOAD -> state.copy(mediaSource = event.mediaSource, isInBackground = false)
        is VideoEvent.ATTACHED -> state.copy(player = event.player)
        /**
         * Releases the current player before dropping it, so a detached player must not be reused.
         */
        VideoEvent.DETACHED -> state.apply{player?.release()}.copy(
            playing = false, player = null
        )
        is VideoEvent.MUTE -> state.copy(muted = event.shouldMute)
        is VideoEvent.BACKGROUND_STATE -> state.copy(
            playing = !event.isInBackground,
            timeStamp = state.player?.contentPosition ?: 0L,
            isInBackground = event.isInBackground
        )
        /**
         * No reducer case resets loadingFailed once it is set.
         */
        VideoEvent.FAILED -> state.copy(loadingFailed = true)
        is VideoEvent.BUFFERING -> state.copy(isBuffering = event.isBuffering)
    }

    fun preLoad(): Disposable  {
        return videoState.subscribe()
    }
}
