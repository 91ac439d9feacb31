/*
 * Shows a text message from its view model and a close button in a frame, and hands the view model
 * the stream of scanned codes and the close taps. The view model is created on first use and kept
 * for the fragment's life, while the view subscriptions last from onCreateView to onDestroyView.
 * The camera is opened on each resume and released on each pause, and the fragment tells
 * navigation it has no bottom bar.
 */
package com.solletix.core.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.resources.Resources
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.search.BarcodeScannerViewModel
import com.solletix.core.views.util.ViewUtils
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider

/**
 * The barcode scanner screen: the camera's message and a close button. It holds the camera while
 * it is resumed; without a camera a tap on the message opens the app's settings.
 */
class BarcodeScannerFragment : Fragment(), NavigationControllerFragmentInterface {

    companion object {
        fun newInstance(): BarcodeScannerFragment = BarcodeScannerFragment()
    }

    @Inject lateinit var viewModelProvider: Provider<BarcodeScannerViewModel>
    @Inject internal lateinit var resources: Resources

    /**
     * Lazy, so the provider is asked once; later view recreations reuse the same view model.
     */
    val viewModel: BarcodeScannerViewModel by lazy { viewModelProvider.get() }

    /** The codes the camera reads (the camera stand-in reads none). */
    internal val scannedBarcodes = PublishSubject.create<String>()

    private val subs = CompositeDisposable()
    private lateinit var messageView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are filled before super.onCreate, and so before onCreateView reads resources and
        // viewModelProvider.
        SolletixApplication.getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // One 16 dp padding, converted to pixels, is used on all sides of both views.
        val padding = ViewUtils.dpToPx(16f)
        messageView = TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
        }
        val closeButton = TextView(requireContext()).apply {
            text = resources.getString(R.string.barcode_scanner_close)
            setPadding(padding, padding, padding, padding)
        }
        viewModel.message.subscribe { messageView.text = it }.addTo(subs)
        // Both bindings go into subs, so they end with the view and are made again if the view is
        // recreated.
        viewModel.bind(scannedBarcodes, closeButton.clicks()).addTo(subs)
        return FrameLayout(requireContext()).apply {
            addView(messageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(closeButton, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        }
    }

    override fun onResume() {
        super.onResume()
        val opened = viewModel.openCamera()
        // When the camera did not open, a tap on the message starts the view model's app settings
        // intent; when it did, any earlier listener is removed.
        messageView.setOnClickListener(if (opened) null else View.OnClickListener { startActivity(viewModel.appSettingsIntent()) })
    }

    override fun onPause() {
        // Released before super.onPause, so the camera is freed each time the screen leaves the
        // foreground.
        viewModel.releaseCamera()
        super.onPause()
    }

    override fun onDestroyView() {
        subs.clear()
        super.onDestroyView()
    }

    override fun getFragmentViewModel(): Observable<Optional<BarcodeScannerViewModel>> = Observable.just(Optional.of(viewModel))

    override fun asFragment(): Fragment = this

    /**
     * This screen never shows the bottom navigation, so translations are ignored and no accessory
     * height is reported.
     */
    override fun shouldDisplayBottomNavigation(): Observable<Boolean> = Observable.just(false)

    override fun applyBottomNavigationTranslationY(translationY: Float) {}

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())
}
