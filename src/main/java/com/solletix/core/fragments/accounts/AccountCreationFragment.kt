/*
 * Supplies the account creation form to AccountFormFragment and adds social login. Construction
 * injects the fields, then builds a SocialLoginFragmentHelper from the injected crash reporter.
 * socialLoginViewModel gives the parent the social login part of the view model.
 * viewModelDependencies and trackView follow the same pattern as the activation and edit screens.
 */
package com.solletix.core.fragments.accounts

import com.solletix.core.SolletixApplication
import com.solletix.core.models.ApplicationState
import com.solletix.core.util.CrashReporter
import com.solletix.core.library.components.specs.ScrollComponent
import com.solletix.core.viewmodels.accounts.AccountCreationViewModel
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creating an account, with the store form or a social login method; the login addresses are opened in a custom tab.
 */
class AccountCreationFragment : AccountFormFragment<AccountCreationViewModel.Dependencies, AccountCreationViewModel, ScrollComponent>(::AccountCreationViewModel) {
    /**
     * Kept as a provider, so each call to viewModelDependencies asks it again.
     */
    @Inject internal lateinit var viewModelDependenciesProvider: Provider<AccountCreationViewModel.Dependencies>
    @Inject internal lateinit var crashReporter: CrashReporter
    @Inject internal lateinit var appState: ApplicationState

    companion object {
        @JvmStatic
        fun newInstance(): AccountCreationFragment = AccountCreationFragment()
    }

    init {
        // Must come before the next line, which reads the injected crashReporter.
        SolletixApplication.getComponent().inject(this)
        // If this ran before injection, reading the lateinit crashReporter would throw
        // UninitializedPropertyAccessException. The helper keeps the reporter it receives here, so
        // a later injection does not change it.
        socialLoginHelper = SocialLoginFragmentHelper(crashReporter)
    }

    /**
     * Asks the provider on every call and caches nothing.
     */
    override fun viewModelDependencies(): AccountCreationViewModel.Dependencies = viewModelDependenciesProvider.get()

    override fun trackView() = analyticsTracker.viewAccountCreate()

    /**
     * Returns the part of the given view model that handles social login; it is not a separate
     * view model.
     */
    override fun socialLoginViewModel(viewModel: AccountCreationViewModel) = viewModel.socialLoginViewModel
}
