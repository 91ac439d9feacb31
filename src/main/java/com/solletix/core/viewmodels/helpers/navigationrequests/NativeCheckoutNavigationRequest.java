package com.solletix.core.viewmodels.helpers.navigationrequests;

import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.fragments.checkout.CheckoutContainerFragment;

/**
 * Asks the host to slide the native (in-app) checkout over the content.
 */
public class NativeCheckoutNavigationRequest implements SlideOverNavigationRequest {

    @Override
    public FragmentInterface getFragment() {
        return CheckoutContainerFragment.newInstance();
    }
}
