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
import com.solletix.core.models.ApplicationState
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.accounts.AccountFormBindings
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.viewmodels.accounts.AccountFormModel
import com.solletix.core.viewmodels.accounts.AccountLoginViewModel
import com.solletix.core.viewmodels.base.AnyAttachable
import com.solletix.core.viewmodels.base.AttachableI
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import javax.inject.Provider

/**
 * Logging in to an account, with e-mail and password or a social login method; the login addresses are opened in a custom tab.
 */
class AccountLoginFragment : FormComponentFragment<AccountLoginViewModel, StackLayoutComponent>(), NavigationControllerFragmentInterface {
    @Inject internal lateinit var viewModelDependenciesProvider: Provider<AccountLoginViewModel.Dependencies>
    @Inject internal lateinit var formComponentFragmentDependencies: FormComponentFragment.Dependencies
    @Inject internal lateinit var crashReporter: CrashReporter
    @Inject internal lateinit var analyticsTracker: AnalyticsTracker
    @Inject internal lateinit var appState: ApplicationState
    private var socialLoginHelper: SocialLoginFragmentHelper? = null

    init {
        SolletixApplication.getComponent().inject(this)
        socialLoginHelper = SocialLoginFragmentHelper(crashReporter)
        behaviors.add(ComponentFragment.DISMISS_KEYBOARD)
    }

    override fun formComponentDependencies(): FormComponentFragment.Dependencies = formComponentFragmentDependencies

    override fun asFragment(): Fragment = this

    override fun onCreateViewModel(savedInstanceState: Bundle?): AttachableI.DetachedI<Any, Any, Any, AccountLoginViewModel> =
            AnyAttachable.Detached(viewModelDependenciesProvider.get(), AccountFormModel(), ::AccountLoginViewModel)

    override fun viewModelBindings() = AccountFormBindings(componentHostView, toolbarNavigationItemClicks)

    override fun onResume() {
        super.onResume()
        analyticsTracker.viewAccountLogin()
    }

    /** The view model's messages are shown as toasts while it is attached. */
    override fun onViewModelAttached(viewModel: AccountLoginViewModel): Disposable {
        val messages = viewModel.messages().subscribe { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
        // The login addresses of the social login buttons open while the view model is attached.
        val socialLogins = viewModel.socialLoginViewModel.loginUrlsToLoad().subscribe { urlResult ->
            socialLoginHelper?.handleLoginUrl(requireContext(), urlResult)
        }
        return CompositeDisposable(super.onViewModelAttached(viewModel), messages, socialLogins)
    }

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())

    override fun applyBottomNavigationTranslationY(translationY: Float) {}
}
