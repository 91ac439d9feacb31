package com.solletix.core.fragments;

import androidx.fragment.app.Fragment;

import com.solletix.core.viewmodels.HasFragmentViewModel;

/**
 * A fragment the main activity hosts (content, cart, slide-over, overlay): it gives its view model,
 * gets the first say on a back press and hands out itself as a Fragment.
 */
public interface FragmentInterface extends HasFragmentViewModel {
    /**
     * True when the fragment consumed the back press.
     */
    boolean onInterceptBackPressed();

    Fragment asFragment();
}
