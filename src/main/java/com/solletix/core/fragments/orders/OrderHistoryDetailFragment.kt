/*
 * Shows one order's details as a component fragment whose view model is built from the fragment
 * arguments and injected dependencies. create puts the order id and the bottom-navigation flag
 * into a new Bundle. Injection runs while the fragment is constructed, so onCreate can build a
 * detached view model from the arguments and the provider and pass it to viewModel.create. While
 * the view model is attached, its error messages appear as error toasts. The remaining overrides
 * give fixed answers: no accessory height, no reset, and no back interception.
 */
package com.solletix.core.fragments.orders

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.ComponentFragment
import com.solletix.core.library.util.ActivityExtensions
import com.solletix.core.library.util.argumentsOrEmpty
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.orders.OrderHistoryDetailComponent
import com.solletix.core.viewmodels.orders.OrderHistoryDetailViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import javax.inject.Provider

class OrderHistoryDetailFragment :
    ComponentFragment<OrderHistoryDetailViewModel, OrderHistoryDetailComponent>() {

    @Inject
    internal lateinit var viewModelDependenciesProvider: Provider<OrderHistoryDetailViewModel.Dependencies>

    override fun viewModelBindings(): OrderHistoryDetailViewModel.Bindings {
        return OrderHistoryDetailViewModel.Bindings(
            componentHostView = componentHostView,
        )
    }

    override fun asFragment(): Fragment {
        return this
    }

    companion object {
        const val BUNDLE_ORDER_DETAIL_ID = "orderDetailId"
        private const val SHOULD_DISPLAY_BOTTOM_NAVIGATION = "_should_display_bottom_navigation"

        /**
         * shouldDisplayBottomNavigation defaults to true, so callers only pass it to hide the bar.
         */
        fun create(orderId: String, shouldDisplayBottomNavigation: Boolean = true): OrderHistoryDetailFragment {
            return OrderHistoryDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_ORDER_DETAIL_ID, orderId)
                    putBoolean(SHOULD_DISPLAY_BOTTOM_NAVIGATION, shouldDisplayBottomNavigation)
                }
            }
        }
    }

    init {
        // Runs in the constructor, before any lifecycle callback, so the lateinit provider is
        // ready when onCreate calls onCreateViewModel.
        SolletixApplication.getComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.create(onCreateViewModel(savedInstanceState))
    }

    override fun onCreateViewModel(savedInstanceState: Bundle?) = run {
        // argumentsOrEmpty is used so that building the view model does not depend on arguments
        // being non-null.
        OrderHistoryDetailViewModel.createDetached(
            arguments = argumentsOrEmpty,
            dependencies = viewModelDependenciesProvider.get(),
        )
    }

    override fun onViewModelAttached(viewModel: OrderHistoryDetailViewModel): Disposable {
        // The returned Disposable owns the toast subscription, so disposing it stops further
        // toasts.
        return CompositeDisposable().apply {
            add(
                viewModel.errorToastInfo()
                    .subscribe {
                        showErrorToast(it)
                    },
            )
        }
    }

    private fun showErrorToast(errorMsg: String) {
        with(ActivityExtensions) { requireActivity().showCustomToast(errorMsg, isError = true) }
    }

    override fun shouldDisplayBottomNavigation(): Observable<Boolean> {
        // getBoolean without a default returns false when the key is absent. The true fallback
        // applies only when arguments itself is null.
        return Observable.just(
            arguments?.getBoolean(SHOULD_DISPLAY_BOTTOM_NAVIGATION) ?: true,
        )
    }

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> {
        // Emits a single empty Optional and completes.
        return Observable.just(Optional.empty())
    }

    override fun handleReset(): Observable<Boolean> {
        // Emits a single false and completes.
        return Observable.just(false)
    }

    override fun onInterceptBackPressed(): Boolean {
        return false
    }

    override fun applyBottomInset(bottomPixels: Int) {
    }

    override fun applyBottomNavigationTranslationY(translationY: Float) {
        // currently not animated
    }
}
