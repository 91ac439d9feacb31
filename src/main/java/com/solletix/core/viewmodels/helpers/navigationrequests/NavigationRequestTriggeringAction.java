package com.solletix.core.viewmodels.helpers.navigationrequests;

import com.solletix.core.activities.MainActivity;

import io.reactivex.rxjava3.functions.Function;

/**
 * A request that runs an action on the main activity. For the host's routing it counts as its
 * internal request.
 */
public interface NavigationRequestTriggeringAction extends NavigationRequest {
    Function<MainActivity, ?> getAction();

    NavigationRequest getInternalRequest();
}
