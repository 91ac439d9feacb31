/*
 * Connects the password reset screen to the shared account form. Injection runs at construction,
 * so the provider is set before viewModelDependencies can be called, and each call draws new
 * dependencies.
 */
package com.solletix.core.fragments.accounts

import com.solletix.core.SolletixApplication
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.viewmodels.accounts.AccountPasswordRecoveryViewModel
import javax.inject.Inject
import javax.inject.Provider

/**
 * Asking for a password reset mail.
 */
class AccountPasswordRecoveryFragment : AccountFormFragment<AccountPasswordRecoveryViewModel.Dependencies, AccountPasswordRecoveryViewModel, StackLayoutComponent>(::AccountPasswordRecoveryViewModel) {
    @Inject internal lateinit var viewModelDependenciesProvider: Provider<AccountPasswordRecoveryViewModel.Dependencies>

    init {
        SolletixApplication.getComponent().inject(this)
    }

    override fun viewModelDependencies(): AccountPasswordRecoveryViewModel.Dependencies = viewModelDependenciesProvider.get()

    /**
     * The base class calls this from onResume, so it fires each time the screen comes back.
     */
    override fun trackView() = analyticsTracker.viewAccountResetPassword()
}
