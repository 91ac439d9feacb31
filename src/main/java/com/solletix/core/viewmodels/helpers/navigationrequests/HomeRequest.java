package com.solletix.core.viewmodels.helpers.navigationrequests;

/**
 * Asks the host to go back to the home screen.
 */
public final class HomeRequest implements NavigationRequest {
    public static final HomeRequest INSTANCE = new HomeRequest();

    private HomeRequest() {
    }
}
