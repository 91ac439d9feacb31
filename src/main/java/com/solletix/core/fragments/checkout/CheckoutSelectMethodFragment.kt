/*
 * Hosts the checkout method selection form: a detached view model is built from the fragment
 * arguments and injected dependencies, then attached with bindings for the host view, the dismiss
 * clicks, a reference to this fragment and a stream of detail selections. Pickup points chosen in
 * the detail screen reach this fragment as the listener and are pushed into a shared
 * BehaviorSubject, which the view model reads through the bindings. The subject is reset to empty
 * when the view model detaches, so each attach starts without a detail choice.
 */
package com.solletix.core.fragments.checkout

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.FormComponentFragment
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.util.argumentsOrEmpty
import com.solletix.core.models.checkout.PickUpPoint
import com.solletix.core.models.checkout.SelectedCheckoutMethod
import com.solletix.core.models.checkout.SelectedCheckoutMethodOption
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.AttachableI
import com.solletix.core.viewmodels.checkout.CheckoutSelectMethodComponent
import com.solletix.core.viewmodels.checkout.CheckoutSelectMethodViewModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Provider

class CheckoutSelectMethodFragment: FormComponentFragment<CheckoutSelectMethodViewModel<*>, CheckoutSelectMethodComponent>(),
    NavigationControllerFragmentInterface, CheckoutPickupPointsFragment.OnPickUpPointSelectedListener {
    init {
        // Injection runs in the constructor, so the lateinit fields are set before
        // onCreateViewModel or viewModelBindings read them; moving it later would make those calls
        // throw UninitializedPropertyAccessException.
        SolletixApplication.getComponent().inject(this)
    }
    companion object {

        const val fragmentReferenceKey = "CheckoutSelectMethodFragment::reference"

        fun create(method: Long): CheckoutSelectMethodFragment {
            return CheckoutSelectMethodFragment()
                .apply {
                    // The arguments come from the view model's own bundle helper, so
                    // onCreateViewModel can hand them back to createDetached through
                    // argumentsOrEmpty.
                    arguments = CheckoutSelectMethodViewModel.bundle(method)
                }
        }
    }

    @Inject internal lateinit var analyticsTracker: AnalyticsTracker
    @Inject internal lateinit var formComponentDependencies: FormComponentFragment.Dependencies
    @Inject internal lateinit var themingEngine: ThemingEngine
    @Inject internal lateinit var viewModelDependenciesProvider: Provider<CheckoutSelectMethodViewModel.Dependencies>

    /**
     * A subscriber gets the latest choice at once, or an empty Optional before any pickup point
     * has been picked.
     */
    private val detailFragmentMethodSelections = BehaviorSubject.createDefault(Optional.empty<SelectedCheckoutMethod>())

    override fun formComponentDependencies(): FormComponentFragment.Dependencies {
        return formComponentDependencies
    }

    override fun onCreateViewModel(savedInstanceState: Bundle?): AttachableI.DetachedI<CheckoutSelectMethodComponent, *, *, CheckoutSelectMethodViewModel<*>> {
        // The dependencies are fetched from the Provider only when a view model is created, not at
        // injection time.
        return CheckoutSelectMethodViewModel.createDetached(
            argumentsOrEmpty,
            viewModelDependenciesProvider.get()
        )
    }

    override fun viewModelBindings(): CheckoutSelectMethodViewModel.Bindings {
        val reference = Bundle()
        // This stores a FragmentManager reference to this fragment under fragmentReferenceKey;
        // when fragmentManager is null the bundle stays empty.
        fragmentManager?.putFragment(reference, fragmentReferenceKey, this)

        return CheckoutSelectMethodViewModel.Bindings(
            componentHostView = componentHostView,
            dismiss = getToolbarNavigationItemClicks(),
            detailFragmentMethodSelections = detailFragmentMethodSelections,
            fragmentReference = reference
        )
    }

    override fun onViewModelDetached() {
        // Clear the selection made in the detail fragment
        detailFragmentMethodSelections.onNext(Optional.empty())
    }

    override fun onResume() {
        super.onResume()
    }

    override fun applyBottomNavigationTranslationY(translationY: Float) {
    }

    override fun asFragment(): Fragment? {
        return this
    }

    /**
     * The point's id supplies both the checkout method code and the option's pickup point id, and
     * each call replaces the subject's previous value.
     */
    override fun onPickUpPointSelected(point: PickUpPoint) {
        detailFragmentMethodSelections.onNext(Optional.of(
            SelectedCheckoutMethod(
                point.id.checkoutMethodCode,
                SelectedCheckoutMethodOption(point.id.pickUpPointId)
            )
        ))
    }

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> {
        // Reports no bottom accessory height.
        return Observable.just(Optional.empty())
    }
}
