package com.solletix.core.fragments.accounts

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.ComponentFragment
import com.solletix.core.fragments.FormComponentFragment
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.accounts.AccountEditViewModel
import com.solletix.core.viewmodels.accounts.AccountFormBindings
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.viewmodels.accounts.AccountFormModel
import com.solletix.core.viewmodels.base.AnyAttachable
import com.solletix.core.viewmodels.base.AttachableI
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import javax.inject.Provider

/**
 * Changing the signed-in account's details.
 */
class AccountEditFragment : FormComponentFragment<AccountEditViewModel, StackLayoutComponent>(), NavigationControllerFragmentInterface {
    @Inject internal lateinit var viewModelDependenciesProvider: Provider<AccountEditViewModel.Dependencies>
    @Inject internal lateinit var analyticsTracker: AnalyticsTracker
    @Inject internal lateinit var formComponentDependencies: FormComponentFragment.Dependencies

    init {
        SolletixApplication.getComponent().inject(this)
        behaviors.add(ComponentFragment.DISMISS_KEYBOARD)
    }

    override fun formComponentDependencies(): FormComponentFragment.Dependencies = formComponentDependencies

    override fun asFragment(): Fragment = this

    override fun onCreateViewModel(savedInstanceState: Bundle?): AttachableI.DetachedI<Any, Any, Any, AccountEditViewModel> =
            AnyAttachable.Detached(viewModelDependenciesProvider.get(), AccountFormModel(), ::AccountEditViewModel)

    override fun viewModelBindings() = AccountFormBindings(componentHostView, toolbarNavigationItemClicks)

    override fun onResume() {
        super.onResume()
        analyticsTracker.viewAccountEdit()
    }

    /** The view model's messages are shown as toasts while it is attached. */
    override fun onViewModelAttached(viewModel: AccountEditViewModel): Disposable {
        val messages = viewModel.messages().subscribe { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
        return CompositeDisposable(super.onViewModelAttached(viewModel), messages)
    }

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())

    override fun applyBottomNavigationTranslationY(translationY: Float) {}
}
