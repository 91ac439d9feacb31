/*
 * Injection and keyboard dismissal are set up at construction. The form base class then builds the
 * view model from the arguments and from new dependencies drawn from the provider, binding it to
 * the component host and the toolbar navigation taps. Each resume reports the screen view to
 * analytics. newInstance packs its two flags into the arguments that the view model is created
 * from.
 */
package com.solletix.core.fragments.checkout

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.ComponentFragment
import com.solletix.core.fragments.FormComponentFragment
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.util.argumentsOrEmpty
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.AttachableI
import com.solletix.core.viewmodels.checkout.CheckoutAddressesComponent
import com.solletix.core.viewmodels.checkout.CheckoutAddressesViewModel
import com.solletix.core.viewmodels.checkout.Screen
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Provider

/**
 * The shipping and billing address form of the native checkout.
 */
class CheckoutAddressesFragment : FormComponentFragment<CheckoutAddressesViewModel, CheckoutAddressesComponent>(),
    NavigationControllerFragmentInterface {
    init {
        // Injection runs in init so the @Inject fields are set before onCreateViewModel reads them.
        SolletixApplication.getComponent().inject(this)
        behaviors.add(ComponentFragment.DISMISS_KEYBOARD)
    }

    /**
     * These lateinit fields have no initializer, so although they appear after the init block, the
     * property initialization that follows it does not overwrite the injected values.
     */
    @Inject internal lateinit var analyticsTracker: AnalyticsTracker
    @Inject internal lateinit var formComponentDependencies: FormComponentFragment.Dependencies
    @Inject internal lateinit var viewModelDependenciesProvider: Provider<CheckoutAddressesViewModel.Dependencies>

    override fun formComponentDependencies(): FormComponentFragment.Dependencies = formComponentDependencies

    override fun onCreateViewModel(savedInstanceState: Bundle?): AttachableI.DetachedI<*, *, *, CheckoutAddressesViewModel> =
        CheckoutAddressesViewModel.createDetached(argumentsOrEmpty, viewModelDependenciesProvider.get())

    override fun viewModelBindings(): CheckoutAddressesViewModel.Bindings =
        CheckoutAddressesViewModel.Bindings(componentHostView, getToolbarNavigationItemClicks())

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume, so the view is reported every time the screen comes back, not
        // only the first time.
        analyticsTracker.viewCheckoutAddress()
    }

    override fun asFragment(): Fragment = this

    override fun applyBottomNavigationTranslationY(translationY: Float) {
    }

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())

    companion object {
        /**
         * The form scrolled to the shipping address when [scrollToShipping]; with
         * [showErrorsForUneditedFields] the errors of fields not yet edited show at once.
         */
        @JvmStatic
        fun newInstance(scrollToShipping: Boolean, showErrorsForUneditedFields: Boolean): CheckoutAddressesFragment =
            CheckoutAddressesFragment().apply {
                // Example: newInstance(true, false) opens scrolled to the shipping address, and
                // errors show only for fields already edited.
                arguments = CheckoutAddressesViewModel.bundle(Screen.ADDRESSES(scrollToShipping, showErrorsForUneditedFields))
            }
    }
}
