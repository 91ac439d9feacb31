package com.solletix.core.viewmodels.helpers.navigationrequests;

/**
 * Tells the host that onboarding has been gone through.
 */
public class OnboardNavigationRequest implements NavigationRequest {
}
