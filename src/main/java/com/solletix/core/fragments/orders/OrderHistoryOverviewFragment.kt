/*
 * Lists orders, optionally filtered to one Order.Status, as a component fragment. newInstance
 * stores the bottom-navigation flag, and the status when one is given, in the arguments. Injection
 * happens during construction; onCreate then builds a detached view model from those arguments and
 * passes it to viewModel.create. onDestroy clears the order history through the repository before
 * the base teardown runs. While the view model is attached, its error messages appear as error
 * toasts, and the other overrides return fixed values.
 */
package com.solletix.core.fragments.orders

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.ComponentFragment
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.library.util.ActivityExtensions
import com.solletix.core.models.orders.Order
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.orders.OrderHistoryOverviewComponent
import com.solletix.core.viewmodels.orders.OrderHistoryOverviewViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import javax.inject.Provider

class OrderHistoryOverviewFragment :
    ComponentFragment<OrderHistoryOverviewViewModel, OrderHistoryOverviewComponent>() {

    @Inject
    lateinit var storefrontApiController: StorefrontApiController

    @Inject
    internal lateinit var viewModelDependenciesProvider: Provider<OrderHistoryOverviewViewModel.Dependencies>

    override fun viewModelBindings(): OrderHistoryOverviewViewModel.Bindings {
        return OrderHistoryOverviewViewModel.Bindings(
            componentHostView = componentHostView,
        )
    }

    override fun asFragment(): Fragment {
        return this
    }

    companion object {
        private const val SHOULD_DISPLAY_BOTTOM_NAVIGATION = "_should_display_bottom_navigation"
        private const val ORDER_STATUS = "_order_status"

        fun newInstance(
            shouldDisplayBottomNavigation: Boolean = true,
            orderStatus: Order.Status? = null,
        ): OrderHistoryOverviewFragment {
            return OrderHistoryOverviewFragment().apply {
                // A new Bundle is assigned first, so the following arguments?. calls write into it
                // rather than being skipped.
                arguments = Bundle()
                arguments?.putBoolean(SHOULD_DISPLAY_BOTTOM_NAVIGATION, shouldDisplayBottomNavigation)
                // The status is written only when one is given. Otherwise the key stays absent,
                // and onCreateViewModel later reads null.
                orderStatus?.let {
                    arguments?.putSerializable(ORDER_STATUS, it)
                }
            }
        }
    }

    init {
        // Runs at construction, so both lateinit fields are set before onCreate or onDestroy use
        // them.
        SolletixApplication.getComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.create(onCreateViewModel(savedInstanceState))
    }

    override fun onDestroy() {
        // The history is cleared through the repository reached from the dependency provider, and
        // this happens before super.onDestroy.
        viewModelDependenciesProvider.get().repository.clearOrderHistory()
        super.onDestroy()
    }

    /**
     * A missing status key, or a stored value that is not an Order.Status, becomes null through
     * the as? cast. For example, newInstance() with no status gives orderStatus = null and
     * shouldDisplayBottomNavigation = true.
     */
    override fun onCreateViewModel(savedInstanceState: Bundle?) = OrderHistoryOverviewViewModel.createDetached(
        dependencies = viewModelDependenciesProvider.get(),
        shouldDisplayBottomNavigation = arguments?.getBoolean(SHOULD_DISPLAY_BOTTOM_NAVIGATION) ?: true,
        orderStatus = arguments?.getSerializable(ORDER_STATUS) as? Order.Status,
    )

    override fun onViewModelAttached(viewModel: OrderHistoryOverviewViewModel): Disposable {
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
        // getBoolean without a default gives false for an absent key. The true fallback applies
        // only when arguments is null, which newInstance avoids.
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
