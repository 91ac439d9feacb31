package com.solletix.core.viewmodels.helpers.navigationrequests;

/**
 * Asks the host to show the tab that the request came from.
 */
public final class SelectTabNavigationRequest implements NavigationRequest {
    public static final SelectTabNavigationRequest INSTANCE = new SelectTabNavigationRequest();

    private SelectTabNavigationRequest() {
    }
}
