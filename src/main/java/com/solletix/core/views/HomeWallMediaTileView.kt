/*
 * Renders a media tile of the home wall. Each bind resets whatever a recycled view carried over,
 * loads the image at its measured size, may shift it for parallax and, for a video tile, builds
 * its own muted player; everything goes into the returned Disposable, whose disposal ends the
 * subscriptions and releases the player.
 */
package com.solletix.core.views

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.cache.Cache
import com.jakewharton.rxbinding4.view.layoutChanges
import com.jakewharton.rxbinding4.view.touches
import com.solletix.core.R
import com.solletix.core.jsonmodels.Home_wall
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.models.home.BaseImageTile
import com.solletix.core.models.home.GridTileEntry
import com.solletix.core.models.home.StoryImageTile
import com.solletix.core.models.home.Tile
import com.solletix.core.models.home.VideoTile
import com.solletix.core.ui.HomeWallTileView
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager
import com.solletix.core.viewmodels.home.HomeWallTileViewModel
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * An image, story image, lookbook or video tile of the home wall: its picture filling the tile (a
 * video tile plays its video over its placeholder, muted and looping, through the video cache) and
 * its title; a story image tile adds its message and a button that acts as a tap on the tile.
 */
class HomeWallMediaTileView(context: Context, private val videoCache: Cache) : HomeWallTileView<HomeWallTileViewModel>(context) {

    val imageView = ImageView(context)
    val playerView = SimpleExoPlayerView(context)
    val titleView = TextView(context)
    val messageView = TextView(context)
    val button = Button(context)
    private var viewType = Tile.IMAGE

    init {
        ThemingUtils.style(titleView).c(R.string.theme_identifier_class_h1)
        ThemingUtils.style(messageView).c(R.string.theme_identifier_story_message)
        // The story button forwards to performClick, so its tap runs the same click listener as a
        // tap on the tile.
        button.setOnClickListener { performClick() }
        addMediaLayers(imageView, playerView, 12f, titleView, messageView, button)
        ThemingUtils.style(this).c(R.string.theme_identifier_class_homewall_tile)
    }

    /**
     * The handler returns false, so touches are observed without being consumed and normal click
     * handling still sees them.
     */
    override fun tileTouches(): Observable<Optional<OnTileMotionEvent>> =
        touches { false }.map { Optional.of(OnTileMotionEvent(Optional.ofNullable(it))) }

    override fun asView(): HomeWallTileView<HomeWallTileViewModel> = this

    override fun getViewType(): Int = viewType

    /** The layout manager places and sizes the tile; the tile clips its content to the wall's corner radius (none on a classic wall). */
    override fun applyLayoutModifiers(homeWallConfiguration: Home_wall) {
        // A missing corner radius counts as 0 dp, which turns clipping off below.
        val radius = ViewUtils.dpToPx((homeWallConfiguration.tile_corner_radius ?: 0.0).toFloat()).toFloat()
        outlineProvider = object : ViewOutlineProvider() {
            // The outline reads the view's size each time it is asked, so it follows later
            // resizes.
            override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
        clipToOutline = radius > 0
    }

    override fun bindViewModel(viewModel: HomeWallTileViewModel): Disposable {
        val subs = CompositeDisposable()
        super.bindViewModel(viewModel).addTo(subs)
        val tile = viewModel.tile
        viewType = tile.viewType
        // Every size class is removed before one is added, so a reused view never keeps the
        // previous tile's size; non-grid entries end with none.
        SIZE_CLASSES.values.forEach { ThemingUtils.removeStyleClass(this, context.getString(it)) }
        (viewModel.entry as? GridTileEntry)?.let { ThemingUtils.style(this).c(SIZE_CLASSES.getValue(it.type())) }

        titleView.text = viewModel.title
        titleView.visibility = if (viewModel.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        // For any tile other than a story image tile, story is null, so message and button get
        // null text and are hidden.
        val story = tile as? StoryImageTile
        messageView.text = story?.message
        messageView.visibility = if (story?.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        button.text = story?.buttonTitle
        button.visibility = if (story?.buttonTitle.isNullOrEmpty()) View.GONE else View.VISIBLE

        // startWithItem offers the current size at once and each layout change adds another; sizes
        // with a zero side, as before the first layout, are dropped.
        val sizes = imageView.layoutChanges().startWithItem(Unit)
            .map { intArrayOf(imageView.width, imageView.height) }
            .filter { it[0] > 0 && it[1] > 0 }
        // Cleared first so a recycled view shows no stale picture while the new one loads.
        imageView.setImageDrawable(null)
        viewModel.image(sizes).subscribe { imageView.setImageDrawable(it.drawable) }.addTo(subs)
        // a parallax image, enlarged by PARALLAX, moves against the wall's scroll as the tile moves on the wall
        val parallax = (tile as? BaseImageTile)?.parallax == true
        // Scaled 20 percent about the centre, so with height 400 the image overhangs 40 px above
        // and below.
        imageView.scaleX = if (parallax) 1 + PARALLAX else 1f
        imageView.scaleY = imageView.scaleX
        // Reset so a view reused from a parallax tile does not stay shifted.
        imageView.translationY = 0f
        if (parallax) layoutChanges().subscribe {
            val wall = (parent as? View)?.height ?: 0
            // Worked: wall 1000, height 400; top -400 gives fraction 0 and +40 px, top 300 gives
            // 0.5 and 0, top 1000 gives 1 and -40 px, so the shift never exceeds the 40 px
            // overhang.
            imageView.translationY = (0.5f - ((top + height).toFloat() / (wall + height)).coerceIn(0f, 1f)) * PARALLAX * height
        }.addTo(subs)

        // Takes the first URL available among the 720, 480 and 360 renditions; null for non-video
        // tiles or when none exists.
        val videoUrl = (tile as? VideoTile)?.let { it.getVideoUrl(VideoTile.MP4_720) ?: it.getVideoUrl(VideoTile.MP4_480) ?: it.getVideoUrl(VideoTile.MP4_360) }
        playerView.visibility = if (videoUrl == null) View.GONE else View.VISIBLE
        if (videoUrl != null) {
            // Each bind builds its own manager and player on the shared video cache.
            val manager = DefaultExoPlayerManager(context, videoCache)
            val player = manager.exoPlayer
            player.volume = 0f
            player.prepare(manager.provideMediaSource(videoUrl))
            player.playWhenReady = true
            playerView.setPlayer(player)
            // On dispose the player is detached from the view before it is released.
            Disposable.fromAction {
                playerView.setPlayer(null)
                player.release()
            }.addTo(subs)
        }
        return subs
    }

    /** The video plays only while the tile is on the window. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        playerView.player?.playWhenReady = true
    }

    override fun onDetachedFromWindow() {
        playerView.player?.playWhenReady = false
        super.onDetachedFromWindow()
    }

    companion object {
        private const val PARALLAX = 0.2f
        private val SIZE_CLASSES = mapOf(
            GridTileEntry.Type.SMALL to R.string.theme_identifier_class_homewall_image_tile_small,
            GridTileEntry.Type.MEDIUM to R.string.theme_identifier_class_homewall_image_tile_medium,
            GridTileEntry.Type.LARGE to R.string.theme_identifier_class_homewall_image_tile_large)
    }
}
