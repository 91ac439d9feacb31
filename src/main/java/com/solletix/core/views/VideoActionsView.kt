/*
 * Two image buttons side by side, play/pause then mute, each exposing its taps as a stream. bind
 * follows the player's playing and muted streams and sets each button's icon and spoken label to
 * the action a tap would take. The caller subscribes to the click streams and does the toggling.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import com.jakewharton.rxbinding4.view.clicks
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.resources.Resources
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The actions over a playing video: play/pause and sound on/off. Each button shows and reads out
 * what a tap on it will do.
 */
class VideoActionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    @get:JvmName("getStoreResources")
    lateinit var resources: Resources

    /**
     * Initialized before the init block, since Kotlin runs property initializers and init blocks
     * in declaration order, so addView finds them.
     */
    val playPauseButton = ImageButton(context)
    val muteButton = ImageButton(context)

    init {
        SolletixApplication.getComponent().inject(this)
        orientation = HORIZONTAL
        addView(playPauseButton)
        addView(muteButton)
    }

    /**
     * Subscribing sets the button's click listener, so a second subscriber takes it over from the
     * first.
     */
    fun playPauseClicks(): Observable<Unit> = playPauseButton.clicks()

    fun muteClicks(): Observable<Unit> = muteButton.clicks()

    /** Shows the player's state: playing or paused, muted or not. */
    fun bind(isPlaying: Observable<Boolean>, isMuted: Observable<Boolean>): Disposable {
        val disposables = CompositeDisposable()
        // While playing, the button shows the pause icon and label; while paused, it shows play.
        disposables.add(isPlaying.subscribe { playing ->
            playPauseButton.setImageResource(if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
            playPauseButton.contentDescription = resources.getString(if (playing) R.string.video_action_pause else R.string.video_action_play)
        })
        // While muted, the button picks the unmute label and its icon; while unmuted, it picks the
        // mute ones.
        disposables.add(isMuted.subscribe { muted ->
            muteButton.setImageResource(if (muted) android.R.drawable.ic_lock_silent_mode_off else android.R.drawable.ic_lock_silent_mode)
            muteButton.contentDescription = resources.getString(if (muted) R.string.video_action_unmute else R.string.video_action_mute)
        })
        return disposables
    }
}
