/*
 * Supplies the account edit form to AccountFormFragment: a constructor reference for
 * AccountEditViewModel, its dependencies from an injected provider, and the screen's analytics
 * event.
 */
package com.solletix.core.fragments.accounts

import com.solletix.core.SolletixApplication
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.viewmodels.accounts.AccountEditViewModel
import javax.inject.Inject
import javax.inject.Provider

/**
 * Changing the signed-in account's details.
 */
class AccountEditFragment : AccountFormFragment<AccountEditViewModel.Dependencies, AccountEditViewModel, StackLayoutComponent>(::AccountEditViewModel) {
    /**
     * Stored as a provider, so nothing is resolved during injection.
     */
    @Inject internal lateinit var viewModelDependenciesProvider: Provider<AccountEditViewModel.Dependencies>

    init {
        // Runs after the parent constructor, so the provider is set before any later call to
        // viewModelDependencies.
        SolletixApplication.getComponent().inject(this)
    }

    /**
     * Calls get again on each call.
     */
    override fun viewModelDependencies(): AccountEditViewModel.Dependencies = viewModelDependenciesProvider.get()

    /**
     * analyticsTracker is an inherited field filled by the same injection.
     */
    override fun trackView() = analyticsTracker.viewAccountEdit()
}
