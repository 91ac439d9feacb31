package com.solletix.core.viewmodels.helpers.navigationrequests;

import com.solletix.core.fragments.FragmentInterface;

/**
 * Asks the host to slide the request's fragment over the content.
 */
public interface SlideOverNavigationRequest extends NavigationRequest {
    FragmentInterface getFragment();
}
