/*
 * Attaches the view model's player to the child player view and turns touches into hold and pause
 * calls. A finger down calls holdVideo(true) until the finger lifts or the gesture is cancelled. A
 * release then counts as a click, which toggles pause. Disposing the binding clears both listeners
 * and detaches the player.
 */
package com.solletix.core.views.lookbooks

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.resources.Resources
import com.solletix.core.viewmodels.lookbooks.LookbookVideoViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * The video of the lookbook video screen around its player view: it shows the view model's
 * player; a tap pauses or plays, and holding the video fades the product drawer out.
 */
class LookbookVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** How the overlays over the video (the product drawer) show. */
    enum class FadeEffect { IDLE, FADE_OUT }

    @Inject
    internal lateinit var resources: Resources

    init {
        SolletixApplication.getComponent().inject(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindViewModel(viewModel: LookbookVideoViewModel): Disposable {
        // The player view must already be a child when binding happens.
        val playerView = findViewById<SimpleExoPlayerView>(R.id.player_view)
        playerView.setPlayer(viewModel.player)

        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> viewModel.holdVideo(true)
                MotionEvent.ACTION_UP -> {
                    viewModel.holdVideo(false)
                    // performClick runs the click listener below and sends the accessibility click
                    // event. It fires only when eventInView(this, event) holds.
                    if (eventInView(this, event)) performClick()
                }
                MotionEvent.ACTION_CANCEL -> viewModel.holdVideo(false)
            }
            // Consumes every event, moves included, so a click happens only through the
            // performClick above.
            true
        }
        setOnClickListener { viewModel.togglePause() }

        val disposables = CompositeDisposable()
        // distinctUntilChanged updates the label only when the pause state flips. When paused, the
        // view announces play; when playing, it announces pause, naming what a tap does.
        disposables.add(viewModel.state.map { it.manualPause }.distinctUntilChanged().subscribe { paused ->
            contentDescription = resources.getString(
                if (paused) R.string.lookbook_video_play else R.string.lookbook_video_pause)
        })
        disposables.add(Disposable.fromAction {
            setOnTouchListener(null)
            setOnClickListener(null)
            playerView.setPlayer(null)
        })
        return disposables
    }
}
