package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.FragmentInterface
import com.solletix.core.fragments.accounts.AccountCreationFragment

/**
 * Asks for the account creation screen over an onboarding page, after the shopper chose to join
 * or to set up an account there. Each read of the fragment makes a new screen.
 */
object CreateAccountAfterOnboardingNavigationRequest : SlideOverNavigationRequest {
    override fun getFragment(): FragmentInterface = AccountCreationFragment.newInstance()
}
