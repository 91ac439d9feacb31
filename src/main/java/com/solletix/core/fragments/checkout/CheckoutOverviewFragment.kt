/*
 * Hosts the checkout overview form and connects its view model to social login. newInstance writes
 * an optional cart id and store overview into the arguments. onCreateViewModel reads them back
 * under the same keys to build the view model's model. After attach, login URLs emitted by the
 * social login view model are passed to SocialLoginFragmentHelper. That subscription is disposed
 * together with the base class subscription. Injection happens in the constructor, before any
 * lifecycle callback.
 */
package com.solletix.core.fragments.checkout

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.solletix.core.SolletixApplication
import com.solletix.core.R
import com.solletix.core.fragments.ComponentFragment
import com.solletix.core.fragments.FormComponentFragment
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.fragments.accounts.SocialLoginFragmentHelper
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.reactive.bindings.RxActivity
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.models.storelocator.StoreCheckoutOverview
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.AnyAttachable
import com.solletix.core.viewmodels.base.AttachableI
import com.solletix.core.viewmodels.checkout.CheckoutOverviewComponent
import com.solletix.core.viewmodels.checkout.CheckoutOverviewViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import javax.inject.Provider

class CheckoutOverviewFragment : FormComponentFragment<CheckoutOverviewViewModel, CheckoutOverviewComponent>(), NavigationControllerFragmentInterface {

    /**
     * Returned from formComponentDependencies for the base form fragment.
     */
    @Inject internal lateinit var dependencies: FormComponentFragment.Dependencies
    @Inject internal lateinit var crashReporter: CrashReporter
    /**
     * A Provider, so each view model creation takes its dependencies from get() at that moment
     * rather than from one instance held since construction.
     */
    @Inject internal lateinit var viewModelDependenciesProvider: Provider<CheckoutOverviewViewModel.Dependencies>
    /**
     * Created in init once crashReporter has been injected.
     */
    private var contentTabHelper: SocialLoginFragmentHelper? = null

    companion object {
        fun newInstance(cartId: String? = null, storeCheckoutOverview: StoreCheckoutOverview? = null): CheckoutOverviewFragment {
            return CheckoutOverviewFragment().apply {
                // A fresh Bundle is always set, so absent values simply leave their keys out;
                // "_cart_id" and "_store_overview" must match the keys read in onCreateViewModel.
                arguments = Bundle()
                cartId?.also {
                    arguments?.putString("_cart_id", it)
                }
                storeCheckoutOverview?.also {
                    arguments?.putParcelable("_store_overview", it)
                }
            }
        }
    }

    init {
        SolletixApplication.getComponent().inject(this)
        // Must follow inject, because reading the lateinit crashReporter earlier would throw
        // UninitializedPropertyAccessException.
        contentTabHelper = SocialLoginFragmentHelper(crashReporter)
        behaviors.add(ComponentFragment.DISMISS_KEYBOARD)
    }

    override fun formComponentDependencies(): FormComponentFragment.Dependencies = dependencies
    override fun asFragment(): Fragment = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ThemingUtils.style(componentHostView as View).addClass(R.string.theme_identifier_class_checkout_overview)
    }

    override fun onCreateViewModel(savedInstanceState: Bundle?): AttachableI.DetachedI<Any, Any, Any, CheckoutOverviewViewModel> {
        val dependencies = viewModelDependenciesProvider.get()
        // A missing key or missing arguments give null, which is passed to Type.parse as is.
        val cartId = CartCoordinator.Type.parse(arguments?.getString("_cart_id"))
        val storeCheckoutOverview = arguments?.getParcelable<StoreCheckoutOverview>("_store_overview")
        // The view model constructor is passed by reference together with the dependencies and
        // model, rather than being called here.
        return AnyAttachable.Detached(dependencies, CheckoutOverviewViewModel.Model(cartId, storeCheckoutOverview), ::CheckoutOverviewViewModel)
    }

    /**
     * activity as Activity throws when activity is null, so bindings can only be built while the
     * fragment is attached to an activity.
     */
    override fun viewModelBindings() =
            CheckoutOverviewViewModel.Bindings(
                    toolbarNavigationItemClicks,
                    componentHostView,
                    RxActivity.keyboardVisibilityChanges(activity as Activity),
                    componentHostView.component()
            )

    override fun onViewModelAttached(viewModel: CheckoutOverviewViewModel): Disposable {
        val subscription = super.onViewModelAttached(viewModel)

        // requireContext throws if a URL arrives after the fragment is detached; disposing the
        // returned disposable stops further emissions.
        val socialLoginSubs = viewModel.socialLoginViewModel.loginUrlsToLoad().subscribe { urlToLoad ->
            contentTabHelper?.handleLoginUrl(requireContext(), urlToLoad)
        }

        // Disposing the composite disposes both the base subscription and the social login
        // subscription.
        return CompositeDisposable(subscription, socialLoginSubs)
    }

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())
    override fun applyBottomNavigationTranslationY(translationY: Float) {}
}
