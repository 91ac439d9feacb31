/*
 * Supplies the activation form to AccountFormFragment: a constructor reference for
 * AccountActivationViewModel, its dependencies from an injected provider through
 * viewModelDependencies, and the screen's analytics event in trackView.
 */
package com.solletix.core.fragments.accounts

import com.solletix.core.SolletixApplication
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.viewmodels.accounts.AccountActivationViewModel
import javax.inject.Inject
import javax.inject.Provider

/**
 * Activating a new account with the code mailed to it.
 */
class AccountActivationFragment : AccountFormFragment<AccountActivationViewModel.Dependencies, AccountActivationViewModel, StackLayoutComponent>(::AccountActivationViewModel) {
    @Inject internal lateinit var viewModelDependenciesProvider: Provider<AccountActivationViewModel.Dependencies>

    init {
        // Runs after the parent constructor, so the provider is set before any later call to
        // viewModelDependencies.
        SolletixApplication.getComponent().inject(this)
    }

    /**
     * Calls the provider again on every call rather than caching one value.
     */
    override fun viewModelDependencies(): AccountActivationViewModel.Dependencies = viewModelDependenciesProvider.get()

    /**
     * analyticsTracker is a field the class inherits, filled by the same injection.
     */
    override fun trackView() = analyticsTracker.viewAccountActivation()
}
