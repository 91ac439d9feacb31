package com.solletix.core.viewmodels.helpers.navigationrequests;

/**
 * Asks the host to go back one step (pop the current screen).
 */
public final class BackRequest implements NavigationRequest {
    public static final BackRequest INSTANCE = new BackRequest();

    private BackRequest() {
    }
}
