/*
 * Builds the launch overlay in code: a centred progress bar and a centred error text, both hidden
 * until the view model's streams say otherwise. The view model is taken from the injected provider
 * once per fragment instance in onCreate. Each view's subscriptions stay in viewDisposables until
 * onDestroyView clears them. The overlay never consumes back presses.
 */
package com.solletix.core.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solletix.core.SolletixApplication
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.overlay.FullscreenOverlayViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Provider

/**
 * The overlay over the whole app while it launches: the splash, a loading indicator and an error
 * text, as its view model's state says.
 */
class FullscreenOverlayFragment : Fragment(), FragmentInterface {

    lateinit var viewModelProvider: Provider<FullscreenOverlayViewModel>

    /**
     * Set in onCreate; reading it earlier, as getFragmentViewModel and getShowSplashUntil do,
     * throws.
     */
    lateinit var viewModel: FullscreenOverlayViewModel
    private val viewDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        SolletixApplication.getComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Comes after injection, because injection is what fills the provider field.
        viewModel = viewModelProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context)
        val progress = ProgressBar(context).apply { visibility = View.GONE }
        val error = TextView(context).apply { visibility = View.GONE; gravity = Gravity.CENTER }
        // The error text spans the full width, so its centred gravity centres each line.
        root.addView(progress, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        root.addView(error, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        viewDisposables.add(viewModel.loadingIndicatorVisible().subscribe { progress.visibility = if (it) View.VISIBLE else View.GONE })
        // A present message shows the view with its text; an absent one hides the view and empties
        // its text.
        viewDisposables.add(viewModel.errorMessage().subscribe {
            error.visibility = if (it.isPresent) View.VISIBLE else View.GONE
            error.text = it.valueOrNull ?: ""
        })
        return root
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    /** The epoch time (ms) until which the splash is shown. */
    fun getShowSplashUntil(): Observable<Long> = viewModel.showSplashUntil()

    override fun getFragmentViewModel(): Observable<Optional<out FragmentViewModel>> =
        Observable.just(Optional.of(viewModel))

    /**
     * Back presses always go on to the host.
     */
    override fun onInterceptBackPressed(): Boolean = false

    override fun asFragment(): Fragment = this

    companion object {
        @JvmStatic
        fun newInstance() = FullscreenOverlayFragment()
    }
}
