package com.solletix.core.viewmodels.helpers.navigationrequests;

import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.fragments.onboarding.OnboardingContainerFragment;

/**
 * Asks the host to show the onboarding pages: they slide over the content. Closing them ends
 * onboarding.
 */
public class OnboardNavigationRequest implements SlideOverNavigationRequest {
    @Override
    public FragmentInterface getFragment() {
        return OnboardingContainerFragment.newInstance();
    }
}
