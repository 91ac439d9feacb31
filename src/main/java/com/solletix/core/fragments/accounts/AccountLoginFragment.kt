/*
 * Connects the login screen to the shared account form. Injection runs at construction, so the
 * fields are set before anything reads them, and then the social login helper is built around the
 * crash reporter. Each view model gets dependencies fresh from the provider.
 */
package com.solletix.core.fragments.accounts

import com.solletix.core.SolletixApplication
import com.solletix.core.models.ApplicationState
import com.solletix.core.util.CrashReporter
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.viewmodels.accounts.AccountLoginViewModel
import javax.inject.Inject
import javax.inject.Provider

/**
 * Logging in to an account, with e-mail and password or a social login method; the login addresses are opened in a custom tab.
 */
class AccountLoginFragment : AccountFormFragment<AccountLoginViewModel.Dependencies, AccountLoginViewModel, StackLayoutComponent>(::AccountLoginViewModel) {
    @Inject internal lateinit var viewModelDependenciesProvider: Provider<AccountLoginViewModel.Dependencies>
    @Inject internal lateinit var crashReporter: CrashReporter
    @Inject internal lateinit var appState: ApplicationState

    init {
        SolletixApplication.getComponent().inject(this)
        // This must come after the inject call. crashReporter is a lateinit field, and reading it
        // before injection would throw.
        socialLoginHelper = SocialLoginFragmentHelper(crashReporter)
    }

    override fun viewModelDependencies(): AccountLoginViewModel.Dependencies = viewModelDependenciesProvider.get()

    override fun trackView() = analyticsTracker.viewAccountLogin()

    /**
     * Gives the base class the view model's social login part, so its login addresses reach the
     * helper while the view model is attached.
     */
    override fun socialLoginViewModel(viewModel: AccountLoginViewModel) = viewModel.socialLoginViewModel
}
