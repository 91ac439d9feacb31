package com.solletix.core.viewmodels.helpers.navigationrequests;

import android.content.Intent;

/**
 * Asks the host to start the app again with the intent.
 */
public final class RelaunchNavigationRequest implements NavigationRequest {
    public final Intent intent;

    public RelaunchNavigationRequest(Intent intent) {
        this.intent = intent;
    }
}
