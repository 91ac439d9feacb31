package com.solletix.core.viewmodels.helpers.navigationrequests;

/**
 * A navigation request together with where it came from.
 */
public final class AnnotatedNavigationRequest<T> {
    public final T origin;
    public final NavigationRequest request;

    public AnnotatedNavigationRequest(T origin, NavigationRequest request) {
        this.origin = origin;
        this.request = request;
    }
}
