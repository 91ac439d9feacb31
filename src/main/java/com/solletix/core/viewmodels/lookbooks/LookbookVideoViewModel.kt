/*
 * Drives a lookbook video screen from reactive inputs. The repository's lookbook prepares an
 * ExoPlayer at the saved position. A 250 ms timer maps the player's position to the product on
 * screen, and the result lands in a BehaviorSubject of State that the view reads. Buttons, cart
 * changes and lifecycle events set playWhenReady, volume and state, and navigation requests are
 * merged with those of the product drawer. Everything starts in init; unbind must be called once
 * to dispose subscriptions, release the player and return a Model with mute, manual pause and
 * position.
 */
package com.solletix.core.viewmodels.lookbooks

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.cache.Cache
import com.solletix.core.models.lookbooks.Lookbook
import com.solletix.core.repositories.LookbookRepository
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.BaseViewModel
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.cart.CartNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.views.lookbooks.LookbookVideoView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

/**
 * The lookbook video screen: plays the lookbook's video (muted at first) and, while the video
 * shows one of its products, opens the product drawer on that product's card. The user can
 * pause by tapping the video, mute and unmute, go back and open the cart; the video pauses while
 * the screen is paused or the cart is open.
 */
class LookbookVideoViewModel(
    dependencies: Dependencies,
    model: Model,
    bindings: Bindings
) : BaseViewModel<LookbookVideoViewModel.Dependencies, LookbookVideoViewModel.Model, LookbookVideoViewModel.Bindings>(
    dependencies, model, bindings
), FragmentViewModel {

    class Dependencies @Inject constructor(
        val lookbookRepository: LookbookRepository,
        @param:Named("mainThread") val mainThread: Scheduler,
        @param:Named("computation") val computation: Scheduler,
        val cache: Cache,
        val context: Context,
        val lookbookVideoProductDrawerViewModelFactory: LookbookVideoProductDrawerViewModel.Factory
    )

    /** The lookbook, and what outlives the view: mute, manual pause and the playback position. */
    data class Model(
        val lookbookVideoId: Int,
        val muted: Boolean = true,
        val manualPause: Boolean = false,
        val positionMs: Long = 0L
    )

    class Bindings(
        val menuBackButton: Observable<Unit>,
        val cartButton: Observable<Unit>,
        val cartOpened: Observable<Boolean>,
        val muteButton: Observable<Unit>
    )

    sealed class Event {
        object Pause : Event()
        /**
         * Resume plays only when neither a manual pause nor an open cart holds the video back.
         */
        data class Resume(val videoManuallyPaused: Boolean, val cartOpened: Boolean) : Event()
        data class HardwareKeyEvent(val keyEvent: KeyEvent) : Event()
    }

    data class State(
        val visibleProduct: Optional<String>,
        val visibleProductDrawer: Boolean,
        val fadeEffect: LookbookVideoView.FadeEffect,
        val manualPause: Boolean,
        val muted: Boolean
    )

    val events: PublishSubject<Event> = PublishSubject.create()

    private val playerManager = DefaultExoPlayerManager(dependencies.context, dependencies.cache)

    /** The player of this view model; released when the view model is unbound. */
    val player: SimpleExoPlayer = playerManager.exoPlayer

    /**
     * replay(1).autoConnect() shares one repository subscription among player setup, the product
     * timer and the drawer, and hands late subscribers the last lookbook. Empty Optionals are
     * dropped, so nothing starts until a lookbook is present.
     */
    private val lookbook: Observable<Lookbook> = dependencies.lookbookRepository.lookbook(model.lookbookVideoId)
        .filter { it.isPresent }
        .map { it.get() }
        .replay(1)
        .autoConnect()

    /**
     * The drawer gets each product id of the video once, in first-seen order; a lookbook without a
     * video gives an empty list.
     */
    val lookbookVideoProductDrawerViewModel: LookbookVideoProductDrawerViewModel =
        dependencies.lookbookVideoProductDrawerViewModelFactory.create(
            lookbook.map { lookbook -> lookbook.video?.products.orEmpty().map { it.productId }.distinct() })

    /**
     * Starts with no product, a closed drawer and no fade, but takes mute and manual pause from
     * the model, so a recreated screen restores them.
     */
    private val stateSubject = BehaviorSubject.createDefault(
        State(Optional.empty(), false, LookbookVideoView.FadeEffect.IDLE, model.manualPause, model.muted))
    private val navigationRequests = PublishSubject.create<NavigationRequest>()
    private val disposables = CompositeDisposable()

    val state: Observable<State>
        get() = stateSubject

    init {
        // Volume is set before the media is prepared, so a muted model never plays sound; 0 and 1
        // are the only volumes this class uses.
        player.volume = if (model.muted) 0f else 1f

        // switchMap restarts the timer for each new lookbook. The position in ms is divided by
        // 1000.0 so productAt gets seconds; for example, 2500 ms becomes 2.5. distinctUntilChanged
        // updates state only when the product changes, and the drawer is visible exactly when a
        // product is present. skip(1) ignores the first cartOpened value, so only later changes
        // play or pause the video.
        disposables.addAll(
            lookbook.subscribe { lookbook ->
                lookbook.video?.url?.let { url ->
                    player.prepare(playerManager.provideMediaSource(url))
                    // Seeks to the position saved by unbind; a fresh model starts at 0.
                    player.seekTo(model.positionMs)
                    // Reads the current state rather than the model, so a pause toggled before the
                    // lookbook arrived is kept.
                    player.playWhenReady = !currentState().manualPause
                }
            },
            // The shown product follows the playback position.
            lookbook.switchMap { lookbook ->
                Observable.interval(POSITION_INTERVAL_MS, TimeUnit.MILLISECONDS, dependencies.computation)
                    .observeOn(dependencies.mainThread)
                    .map { Optional.ofNullable(lookbook.video?.productAt(player.currentPosition / 1000.0)?.productId) }
            }.distinctUntilChanged().subscribe { product ->
                update { it.copy(visibleProduct = product, visibleProductDrawer = product.isPresent) }
            },
            bindings.menuBackButton.subscribe { navigationRequests.onNext(BackRequest.INSTANCE) },
            bindings.cartButton.subscribe { navigationRequests.onNext(CartNavigationRequest()) },
            bindings.cartOpened.skip(1).distinctUntilChanged().subscribe { open -> play(!open && !currentState().manualPause) },
            bindings.muteButton.subscribe { setMuted(!currentState().muted) },
            events.subscribe { event -> handle(event) }
        )
    }

    /** A tap on the video pauses it or plays it again. */
    fun togglePause() {
        // The new value is computed once and used for both the state and the player, so the two
        // cannot disagree.
        val manualPause = !currentState().manualPause
        update { it.copy(manualPause = manualPause) }
        play(!manualPause)
    }

    /** While the video is held, the drawer fades out. */
    fun holdVideo(held: Boolean) {
        update { it.copy(fadeEffect = if (held) LookbookVideoView.FadeEffect.FADE_OUT else LookbookVideoView.FadeEffect.IDLE) }
    }

    override fun navigationRequests(): Observable<NavigationRequest> =
        Observable.merge(navigationRequests, lookbookVideoProductDrawerViewModel.navigationRequests())

    override fun unbind(): Model {
        val state = currentState()
        // The position is taken while the player is still live, before it is released below.
        val unbound = model.copy(muted = state.muted, manualPause = state.manualPause, positionMs = player.currentPosition)
        // Disposing first stops the position timer and the other subscriptions before the player
        // is released.
        disposables.dispose()
        player.release()
        return unbound
    }

    private fun handle(event: Event) {
        when (event) {
            is Event.Pause -> play(false)
            is Event.Resume -> play(!event.videoManuallyPaused && !event.cartOpened)
            // The volume keys bring the sound on.
            is Event.HardwareKeyEvent -> if (event.keyEvent.keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
                event.keyEvent.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) setMuted(false)
        }
    }

    private fun play(playing: Boolean) {
        player.playWhenReady = playing
    }

    private fun setMuted(muted: Boolean) {
        player.volume = if (muted) 0f else 1f
        update { it.copy(muted = muted) }
    }

    /**
     * The subject is created with a default value, so value is never null here.
     */
    private fun currentState(): State = stateSubject.value!!

    /**
     * Each change is applied to the latest state and emitted to every subscriber of state.
     */
    private fun update(change: (State) -> State) {
        stateSubject.onNext(change(currentState()))
    }

    companion object {
        private const val KEY_LOOKBOOK_VIDEO_ID = "keyLookbookVideoID"
        /**
         * How often, in ms, the playback position is sampled; a product change shows in the state
         * up to 250 ms late.
         */
        private const val POSITION_INTERVAL_MS = 250L

        fun bundle(lookbookVideoId: Int): Bundle = Bundle().apply { putInt(KEY_LOOKBOOK_VIDEO_ID, lookbookVideoId) }
    }
}
