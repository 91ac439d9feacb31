/*
 * Hosts the store locator's list page. The component fills the injected fields while the fragment
 * is constructed, and the view model is built on first use from what the dependencies provider
 * returns. onViewCreated binds the inflated page to that view model and sends the page's list taps
 * to onRowTapped. Both subscriptions share one CompositeDisposable that onDestroyView clears, so a
 * recreated view binds again without the old page staying subscribed. The title and display mode
 * are read back from the arguments bundle that newInstance writes.
 */
package com.solletix.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solletix.core.SolletixApplication
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Provider

/**
 * The store locator screen: the list page of its view model's store sections; a tapped store
 * opens the store's page.
 */
class StoreLocatorOverviewFragment : Fragment(), NavigationControllerFragmentInterface {

    /**
     * Kept as a provider and only called when viewModel is first read, not during injection.
     */
    @Inject
    internal lateinit var viewModelDependenciesProvider: Provider<StoreLocatorViewModel.Dependencies>

    @Inject
    lateinit var storeTheme: StoreTheme

    /**
     * First read happens in a lifecycle method, after init has injected the provider. The one
     * instance is shared by the page binding, the tap handler and getFragmentViewModel.
     */
    val viewModel: StoreLocatorViewModel by lazy { StoreLocatorViewModel(viewModelDependenciesProvider.get()) }
    private val disposables = CompositeDisposable()

    init {
        // Runs after the property initializers above, which read no injected field, so the order
        // is harmless.
        SolletixApplication.getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        StoreLocatorListPageView.newInstance(inflater.context, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds only because onCreateView returns a StoreLocatorListPageView; returning
        // any other view there makes this line throw ClassCastException.
        val page = view as StoreLocatorListPageView
        // Both disposables go into one container so that a single clear in onDestroyView ends the
        // binding and the tap forwarding together.
        disposables.addAll(page.bind(viewModel), page.listViewTaps.subscribe(viewModel::onRowTapped))
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the container usable, so the next onViewCreated can add
        // new subscriptions to it.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Emits the single view model once and completes; it is never swapped.
     */
    override fun getFragmentViewModel(): Observable<Optional<FragmentViewModel>> = Observable.just(Optional.of(viewModel))

    override fun asFragment(): Fragment = this

    /**
     * Left empty, so the page does not move with the bottom navigation.
     */
    override fun applyBottomNavigationTranslationY(translationY: Float) {}

    /**
     * This screen has no bottom accessory view, so no height is given.
     */
    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())

    /**
     * Null when the fragment has no arguments or newInstance was given a null title.
     */
    val title: String?
        get() = arguments?.getString(TITLE)

    /** How the screen is shown: [TAB_ITEM] as a tab's root. */
    val displayMode: Int
        get() = arguments?.getInt(DISPLAY_MODE, TAB_ITEM) ?: TAB_ITEM

    companion object {
        /**
         * Also the fallback that displayMode returns when the arguments are missing or hold no
         * display mode.
         */
        const val TAB_ITEM = 0
        private const val TITLE = "title"
        private const val DISPLAY_MODE = "display_mode"

        /**
         * The values go into the arguments rather than fields, because the arguments bundle is
         * kept when the system recreates the fragment through its no-argument constructor.
         */
        fun newInstance(title: String?, displayMode: Int) = StoreLocatorOverviewFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putInt(DISPLAY_MODE, displayMode)
            }
        }
    }
}
