package com.solletix.core.fragments;

import com.solletix.core.viewmodels.MainActivityViewModel;

/**
 * A slide-over fragment that hands a result back through the callback the main activity sets.
 */
public interface FragmentResultProvider {
    void setResultCallback(MainActivityViewModel.FragmentResultCallback callback);
}
