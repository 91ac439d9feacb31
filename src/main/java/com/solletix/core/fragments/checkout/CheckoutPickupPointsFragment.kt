/*
 * Lists the pick-up points of one checkout method and hands the chosen one back. onCreate injects
 * the fields and builds a PickUpPointsViewModel for the method code found in the arguments.
 * onViewCreated binds the toolbar and the selection view to that view model. A point picked in the
 * view goes to the view model, and each point the view model then reports goes to the opening
 * screen's listener, after which a BackRequest is sent. The toolbar's back arrow sends the same
 * request, and both leave through the FragmentViewModel published in viewModelSubject, which a
 * host such as the checkout container pops on.
 */
package com.solletix.core.fragments.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.checkout.PickUpPoint
import com.solletix.core.ui.Toolbar
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.checkout.PickUpPointsViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.views.PickUpPointSelectionView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider

/**
 * The pick-up points of a pick-up-in-store method to choose from. The point chosen goes back to
 * the select-method screen that opened this one (found again through the fragment reference it
 * left), and the screen closes.
 */
class CheckoutPickupPointsFragment : Fragment(), NavigationControllerFragmentInterface {

    /** The screen that hears which pick-up point was chosen. */
    interface OnPickUpPointSelectedListener {
        /**
         * Called on the main thread from the selections subscription, before this screen sends its
         * BackRequest.
         */
        fun onPickUpPointSelected(point: PickUpPoint)
    }

    @Inject
    lateinit var viewModelDependenciesProvider: Provider<PickUpPointsViewModel.Dependencies>

    /**
     * The JVM getter is renamed so it does not clash with Fragment's own final getResources.
     */
    @Inject
    @get:JvmName("getStoreResources")
    lateinit var resources: Resources

    private lateinit var viewModel: PickUpPointsViewModel
    /**
     * Both the back arrow and a finished selection emit here. A PublishSubject passes them only to
     * current subscribers.
     */
    private val navigationRequests = PublishSubject.create<NavigationRequest>()
    private val fragmentViewModel = object : FragmentViewModel {
        override fun navigationRequests(): Observable<NavigationRequest> = navigationRequests
    }
    /**
     * A BehaviorSubject replays its latest value, so a host that subscribes late still gets the
     * current state: present while the view exists, empty after it, completed in onDestroy.
     */
    private val viewModelSubject = BehaviorSubject.create<Optional<FragmentViewModel>>()
    private var viewSubscription: CompositeDisposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SolletixApplication.getComponent().inject(this)
        // The method code is read with orEmpty, so a missing argument gives an empty string rather
        // than null.
        viewModel = PickUpPointsViewModel(
            viewModelDependenciesProvider.get(),
            requireArguments().getString(KEY_CHECKOUT_METHOD_CODE).orEmpty()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_checkout_pickup_points, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.pick_up_points_toolbar)
        val selectionView = view.findViewById<PickUpPointSelectionView>(R.id.pick_up_point_selection)
        // titleText may be null, and then no title is set.
        toolbar.titleText?.text = resources.getString(R.string.checkout_pick_up_points_title)
        toolbar.setNavigationIcon(R.drawable.back_arrow)
        // Back is not handled here; the request goes to the host, which pops this screen.
        toolbar.setNavigationOnClickListener { navigationRequests.onNext(BackRequest.INSTANCE) }

        // All three subscriptions are kept together so onDestroyView can drop them at once.
        viewSubscription = CompositeDisposable(
            viewModel.items().subscribe(selectionView::setItems),
            selectionView.pointSelections().subscribe(viewModel::select),
            viewModel.selections().subscribe { point ->
                selectionListener()?.onPickUpPointSelected(point)
                // The listener gets the point before the back request, so the select-method screen
                // has it before this screen is popped. When no listener is found, that step is
                // skipped, but the screen still closes.
                navigationRequests.onNext(BackRequest.INSTANCE)
            }
        )
        // Published only after the bindings exist, so a host hears requests only from a screen
        // that is fully set up.
        viewModelSubject.onNext(Optional.of(fragmentViewModel))
    }

    /** The screen that opened this one, if the fragment manager still holds it. */
    private fun selectionListener(): OnPickUpPointSelectedListener? {
        // Returns null when the arguments hold no reference bundle, and also when the bundle is
        // empty.
        val reference = requireArguments().getBundle(KEY_FRAGMENT_REFERENCE) ?: return null
        if (reference.isEmpty) return null
        // Looks the fragment up under the key that CheckoutSelectMethodFragment uses. as? turns a
        // fragment that is not a listener into null.
        return parentFragmentManager.getFragment(reference, CheckoutSelectMethodFragment.fragmentReferenceKey)
            as? OnPickUpPointSelectedListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // dispose ends the whole set. The next onViewCreated makes a new CompositeDisposable.
        viewSubscription?.dispose()
        viewSubscription = null
        // Tells the host that this screen has no view now.
        viewModelSubject.onNext(Optional.empty())
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModelSubject.onComplete()
    }

    override fun getFragmentViewModel(): Observable<Optional<FragmentViewModel>> = viewModelSubject

    override fun asFragment(): Fragment = this

    /**
     * Nothing on this screen moves with the bottom navigation.
     */
    override fun applyBottomNavigationTranslationY(translationY: Float) {
    }

    /**
     * Reports, once, that there is no bottom accessory view.
     */
    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())

    companion object {
        // Keys shared by newInstance and by the reads in onCreate and selectionListener.
        private const val KEY_CHECKOUT_METHOD_CODE = "solletix:checkoutPickupPointsFragment:checkoutMethodCode"
        private const val KEY_FRAGMENT_REFERENCE = "solletix:checkoutPickupPointsFragment:fragmentReference"

        /**
         * The points of the method [checkoutMethodCode]; [fragmentReference] holds the select-method
         * screen the chosen point goes to.
         */
        @JvmStatic
        fun newInstance(checkoutMethodCode: String, fragmentReference: Bundle): CheckoutPickupPointsFragment =
            CheckoutPickupPointsFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CHECKOUT_METHOD_CODE, checkoutMethodCode)
                    // The reference bundle is stored as given and read back by selectionListener
                    // each time a point is chosen.
                    putBundle(KEY_FRAGMENT_REFERENCE, fragmentReference)
                }
            }
    }
}
