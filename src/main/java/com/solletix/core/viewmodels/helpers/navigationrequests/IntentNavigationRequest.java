/*
 * An activity request that returns the Intent it was built with, ignores the context, and keeps
 * the inherited request code 0 and null callback.
 */
package com.solletix.core.viewmodels.helpers.navigationrequests;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the activity of a ready-made intent.
 */
public class IntentNavigationRequest extends ActivityNavigationRequest {
    private final Intent intent;

    public IntentNavigationRequest(Intent intent) {
        this.intent = intent;
    }

    @Override
    public Intent getIntent(Context context) {
        return intent;
    }
}
