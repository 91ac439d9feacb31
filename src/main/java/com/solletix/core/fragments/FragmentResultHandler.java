package com.solletix.core.fragments;

/**
 * Gets the result a slide-over fragment hands back.
 */
public interface FragmentResultHandler {
    void onResult(Object result);
}
