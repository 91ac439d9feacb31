/*
 * Shows one lookbook video full screen and drives it from a view model. onCreate builds the view
 * model from the video id in the arguments. onViewCreated attaches it with click streams and the
 * cart-open flag, then renders its shared state stream into the product drawer, the player
 * position, the drawer fade and the mute button. All subscriptions go into one
 * CompositeDisposable, which onDestroyView clears before it unbinds the views and detaches the
 * view model. BehaviorSubjects keep the latest manual-pause and cart-open flags so onResume can
 * send them back in a Resume event.
 */
package com.solletix.core.fragments.lookbooks

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.solletix.core.SolletixApplication
import com.solletix.core.R
import com.solletix.core.R2
import com.solletix.core.activities.MainActivity
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.library.util.getArgumentsOrEmpty
import com.solletix.core.ui.Toolbar
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.HasFragmentViewModel
import com.solletix.core.viewmodels.base.AnyAttachable
import com.solletix.core.viewmodels.base.VarAttachable
import com.solletix.core.viewmodels.lookbooks.LookbookVideoViewModel
import com.solletix.core.views.CartButton
import com.solletix.core.views.lookbooks.LookbookVideoProductDrawerView
import com.solletix.core.views.lookbooks.LookbookVideoView
import com.solletix.core.views.lookbooks.MuteButton
import com.solletix.core.views.util.ViewUtils
import com.solletix.core.views.util.animateQuickFadeIn
import com.solletix.core.views.util.animateQuickFadeOut
import com.jakewharton.rxbinding4.view.clicks

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Provider

class LookbookVideoFragment : Fragment(), HasFragmentViewModel, NavigationControllerFragmentInterface {

    companion object {
        /**
         * The id is carried in the fragment arguments, which Android restores when it re-creates
         * the fragment, and onCreate reads it back from there.
         */
        fun newInstance(lookbookVideoId: Int): LookbookVideoFragment {
            return LookbookVideoFragment().apply {
                arguments = LookbookVideoViewModel.bundle(lookbookVideoId)
            }
        }
    }

    @Inject
    internal lateinit var viewModelDependenciesProvider: Provider<LookbookVideoViewModel.Dependencies>

    @BindView(R2.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R2.id.menu_back_button)
    lateinit var menuBackButton: FrameLayout

    @BindView(R2.id.player_view)
    lateinit var playerView: SimpleExoPlayerView

    @BindView(R2.id.video_view)
    lateinit var videoView: LookbookVideoView

    @BindView(R2.id.product_drawer)
    lateinit var productDrawer: LookbookVideoProductDrawerView

    @BindView(R2.id.mute_button)
    lateinit var muteButton: MuteButton

    private lateinit var cartButton: CartButton

    private lateinit var unbinder: Unbinder

    private val productDrawerVisibleSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val videoManualPauseSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val cartOpenedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private val viewModelAttachable: VarAttachable<LookbookVideoViewModel> = VarAttachable()
    private val disposables = CompositeDisposable()

    /**
     * Injection runs in the constructor, so viewModelDependenciesProvider is ready before onCreate
     * calls get() on it.
     */
    init {
        SolletixApplication.getComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments hold no such key, Bundle.getInt returns 0 and the view model is built
        // for id 0.
        val lookbookVideoId = getArgumentsOrEmpty().getInt("keyLookbookVideoID")

        // The view model is only created here in a detached state; its view-side Bindings are
        // supplied later by attach in onViewCreated.
        viewModelAttachable.create(AnyAttachable.Detached(
            viewModelDependenciesProvider.get(),
            LookbookVideoViewModel.Model(lookbookVideoId),
            ::LookbookVideoViewModel
        ))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = LayoutInflater.from(activity).inflate(R.layout.fragment_lookbook_video, container, false)
        unbinder = ButterKnife.bind(this, view)

        ThemingUtils.style(toolbar).c(R.string.theme_identifier_class_transparent_toolbar)

        toolbar.inflateMenu(R.menu.essentials_menu)
        menuBackButton.contentDescription = resources.getString(R.string.action_back)

        // The cart button is not a ButterKnife binding, so it must be looked up after inflation
        // and before onViewCreated passes its clicks to the view model.
        cartButton = view.findViewById(R.id.cart_open_cart_button)
        cartButton.backgroundEnabled(true)
        cartButton.setCartHeight()

        // The drawer starts 200dp below its resting place, which is the same offset the hide
        // animation uses, so the first slide-in starts from the hidden position.
        productDrawer.translationY = ViewUtils.dpToPxF(200.0f)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // checkNotNull throws IllegalStateException if attach returns null; otherwise the
        // destructuring takes the view model as the first component.
        checkNotNull(viewModelAttachable.attach(
            LookbookVideoViewModel.Bindings(
                menuBackButton = menuBackButton.clicks(),
                cartButton = cartButton.clicks(),
                cartOpened = cartOpenedSubject,
                muteButton = muteButton.clicks()
            )
        )).let { (viewModel) ->
            (activity as MainActivity).cartIsOpen
                .replay(1)
                .refCount()
                .subscribe {
                    // The same subject is passed to the view model as cartOpened and is read by
                    // onResume, so both see the activity's latest cart state.
                    cartOpenedSubject.onNext(it)
                }.addTo(disposables)

            videoView.bindViewModel(viewModel).addTo(disposables)
            (activity as MainActivity).keyEvents.subscribe {
                // Key events reach the view model through the attachable's current value, so the
                // safe calls drop them whenever no view model is present.
                viewModelAttachable.value?.events?.onNext(LookbookVideoViewModel.Event.HardwareKeyEvent(it))
            }.addTo(disposables)


            // share() lets the drawer binding and the four subscriptions below run on one upstream
            // subscription. distinctUntilChanged on each field means, for example, that muted
            // values true, true, false update the button only twice.
            viewModel.state.share().also { state ->
                productDrawer.bindViewModel(
                    viewModel.lookbookVideoProductDrawerViewModel,
                    state.map { it.visibleProduct }.distinctUntilChanged()
                ).addTo(disposables)

                state
                    .map { it.visibleProductDrawer }
                    .distinctUntilChanged()
                    .subscribe { visible ->
                        if (visible) {
                            // The view is made visible before sliding in because a previous hide
                            // ends by setting it INVISIBLE.
                            productDrawer.visibility = View.VISIBLE
                            productDrawer.animate().setDuration(300L).translationY(0.0f).start()
                            // The player move uses the same 300ms duration as the drawer slide, so
                            // both motions run together.
                            animateVideo(true)
                            productDrawerVisibleSubject.onNext(true)
                        } else {
                            val drawer = productDrawer
                            drawer.animate().setDuration(300L).translationY(ViewUtils.dpToPxF(200.0f)).withEndAction {
                                // Hidden once the slide-out ends; a slide-in started meanwhile cancels it, and a cancel skips this action.
                                drawer.visibility = View.INVISIBLE
                            }.start()
                            animateVideo(false)
                            productDrawerVisibleSubject.onNext(false)
                        }
                    }.addTo(disposables)

                state
                    .map { it.fadeEffect }
                    .distinctUntilChanged()
                    .subscribe {
                        // FadeEffect values other than FADE_OUT and IDLE leave the drawer's alpha
                        // unchanged.
                        when (it) {
                            LookbookVideoView.FadeEffect.FADE_OUT -> productDrawer.animateQuickFadeOut()
                            LookbookVideoView.FadeEffect.IDLE -> productDrawer.animateQuickFadeIn()
                            else -> {}
                        }
                    }.addTo(disposables)

                state
                    .map { it.manualPause }
                    .distinctUntilChanged()
                    .subscribe {
                        videoManualPauseSubject.onNext(it)
                    }.addTo(disposables)

                state
                    .map { it.muted }
                    .distinctUntilChanged()
                    .subscribe {
                        muteButton.updateState(if (it) MuteButton.State.MUTED else MuteButton.State.UNMUTED)
                    }.addTo(disposables)
            }
        }

    }

    // Moves the player to the top while the product drawer is open, centers it otherwise
    private fun animateVideo(isOpen: Boolean) {
        // A new LayoutTransition with CHANGING enabled is set on each call, so layout changes in
        // videoView are animated over 300ms instead of jumping.
        val transition = LayoutTransition()
        transition.enableTransitionType(LayoutTransition.CHANGING)
        transition.setDuration(300L)
        videoView.layoutTransition = transition

        (playerView.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = if (isOpen) Gravity.TOP else Gravity.CENTER
        }.let {
            // Assigning layoutParams again triggers a new layout pass, so the changed gravity
            // takes effect.
            playerView.layoutParams = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() keeps the composite usable, so a view re-created later,
        // for example after returning from the back stack, can add new subscriptions.
        disposables.clear()
        unbinder.unbind()
        viewModelAttachable.detach()
    }

    override fun onPause() {
        super.onPause()
        // The view model is told to pause whenever the fragment leaves the foreground.
        viewModelAttachable.value?.events?.onNext(LookbookVideoViewModel.Event.Pause)
    }

    override fun onResume() {
        super.onResume()
        // Resume passes the last manual-pause and cart-open flags. Both subjects start at false,
        // so the elvis fallbacks only cover the nullable type of value.
        viewModelAttachable.value?.events?.onNext(LookbookVideoViewModel.Event.Resume(
            videoManuallyPaused = videoManualPauseSubject.value ?: false,
            cartOpened = cartOpenedSubject.value ?: false
        ))
    }

    /**
     * This screen always hides the bottom navigation.
     */
    override fun shouldDisplayBottomNavigation(): Observable<Boolean> = Observable.just(false)

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())

    override fun asFragment(): Fragment = this

    override fun getFragmentViewModel(): Observable<Optional<out LookbookVideoViewModel>> {
        return viewModelAttachable.viewModel
    }

    /**
     * Nothing to move, since the bottom navigation is never shown here.
     */
    override fun applyBottomNavigationTranslationY(translationY: Float) {}
}
