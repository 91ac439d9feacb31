/*
 * Builds one full-page brand story slide and binds it to a BrandStoryPageViewModel. Construction
 * injects the image service and analytics tracker and then stacks the layers through
 * addMediaLayers. bind fills in the texts, loads the image, drives the video player from the view
 * model's video state and wires the action button. Everything bind starts, including the click
 * listener, is held in the Disposable it returns, so the caller must dispose it before binding the
 * view again.
 */
package com.solletix.core.views

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.solletix.core.SolletixApplication
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.api.ImageService
import com.solletix.core.viewmodels.BrandStoryPageViewModel
import com.solletix.core.views.util.ViewUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

/**
 * One page of a brand story: its image or video filling the page, its title and message, and the
 * action button when the page links to something. A tap on the button is tracked here and passed
 * on as the page's index.
 */
class BrandStoryPageView(context: Context) : FrameLayout(context) {

    @Inject
    internal lateinit var imageService: ImageService

    @Inject
    internal lateinit var analyticsTracker: AnalyticsTracker

    val imageView = ImageView(context)
    val playerView = SimpleExoPlayerView(context)
    val titleTextView = TextView(context)
    val messageTextView = TextView(context)
    val actionButton = Button(context)

    init {
        // Injection runs first in init; the lateinit services are read only later, in bind.
        SolletixApplication.getComponent().inject(this)
        // The views above are property initializers declared before this block, so they already
        // exist when they are stacked here.
        addMediaLayers(imageView, playerView, 24f, titleTextView, messageTextView, actionButton)
    }

    fun bind(viewModel: BrandStoryPageViewModel, storyId: String, pageIndex: Int, actionClicks: Observer<Int>): Disposable {
        val disposables = CompositeDisposable()
        titleTextView.text = viewModel.title
        messageTextView.text = viewModel.message
        // The button shows only when there is a linked resource and the title has text; a title
        // with no link, or a link with a blank title, hides it.
        val hasAction = viewModel.linkedResource != null && !viewModel.buttonTitle.isNullOrEmpty()
        actionButton.visibility = if (hasAction) View.VISIBLE else View.GONE
        actionButton.text = viewModel.buttonTitle
        // Each bind replaces the listener, and the last disposable added below clears it.
        actionButton.setOnClickListener {
            analyticsTracker.eventStoryPageActionButtonTapped(storyId, pageIndex)
            actionClicks.onNext(pageIndex)
        }

        // A video page shows its placeholder image until the video plays.
        val imageUrl = if (viewModel.hasVideo()) viewModel.placeholder else viewModel.imageUrl
        if (!imageUrl.isNullOrEmpty()) {
            // Bitmaps are moved to the main thread before they touch the view; an error clears the
            // image so no bitmap from an earlier page stays behind.
            disposables.add(
                imageService.simpleBitmap(imageUrl)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ imageView.setImageBitmap(it.valueOrNull) }, { imageView.setImageDrawable(null) })
            )
        }

        playerView.visibility = if (viewModel.hasVideo()) View.VISIBLE else View.GONE
        if (viewModel.hasVideo()) {
            disposables.add(viewModel.videoState.subscribe { state ->
                val player = state.player
                // The player is swapped only when the emitted one is a different instance by
                // identity, and only that swap prepares and seeks; e.g. a state with a new player
                // and timeStamp 5000 prepares the source and seeks to 5000, while a later state
                // with the same player and playing false only pauses it.
                if (playerView.player !== player) {
                    playerView.setPlayer(player)
                    if (player != null && state.mediaSource != null) {
                        player.prepare(state.mediaSource)
                        player.seekTo(state.timeStamp)
                    }
                }
                player?.playWhenReady = state.playing
                // Muting sets the volume to 0 instead of pausing; unmuted plays at full volume 1.
                player?.volume = if (state.muted) 0f else 1f
                // On a failed load the player is hidden, so the placeholder image beneath it shows
                // again.
                playerView.visibility = if (state.loadingFailed) View.GONE else View.VISIBLE
            })
        }
        // Disposing the result also drops the click listener, so a reused page stops reporting
        // taps for its old index.
        disposables.add(Disposable.fromAction { actionButton.setOnClickListener(null) })
        return disposables
    }
}

/** Lays [image] and [player] over the whole frame and [texts] in a column at its bottom, padded by [paddingDp]. */
internal fun FrameLayout.addMediaLayers(image: ImageView, player: SimpleExoPlayerView, paddingDp: Float, vararg texts: View) {
    // Layers are added bottom to top: the image, then the player over it, then the text column on
    // top.
    image.scaleType = ImageView.ScaleType.CENTER_CROP
    addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    // Playback controls are hidden; play state comes only from bind.
    player.setUseController(false)
    addView(player, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    val column = LinearLayout(context)
    column.orientation = LinearLayout.VERTICAL
    val padding = ViewUtils.dpToPx(paddingDp)
    column.setPadding(padding, padding, padding, padding)
    texts.forEach(column::addView)
    // The column spans the full width but only its content's height, and is pinned to the bottom
    // edge.
    addView(column, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
}
