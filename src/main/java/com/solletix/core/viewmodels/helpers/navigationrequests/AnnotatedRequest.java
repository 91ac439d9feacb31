package com.solletix.core.viewmodels.helpers.navigationrequests;

/**
 * A navigation request handed to the content fragment, with whether the content should show its
 * loading state while the request is carried out.
 */
public final class AnnotatedRequest {
    public final NavigationRequest request;
    public final boolean startLoading;

    public AnnotatedRequest(NavigationRequest request, boolean startLoading) {
        this.request = request;
        this.startLoading = startLoading;
    }
}
