package com.solletix.core.viewmodels.helpers.navigationrequests;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.functions.Function3;

/**
 * Asks the host to start another activity. With a callback the activity is started for a result,
 * which the callback gets as (requestCode, resultCode, data).
 */
public abstract class ActivityNavigationRequest implements NavigationRequest {

    public abstract Intent getIntent(Context context);

    public int getRequestCode() {
        return 0;
    }

    @Nullable
    public Function3<Integer, Integer, Intent, Object> getCallback() {
        return null;
    }
}
