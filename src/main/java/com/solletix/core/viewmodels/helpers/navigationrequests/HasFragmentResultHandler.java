package com.solletix.core.viewmodels.helpers.navigationrequests;

import com.solletix.core.fragments.FragmentResultHandler;

/**
 * A slide-over request whose fragment hands a result back to this handler.
 */
public interface HasFragmentResultHandler {
    FragmentResultHandler getFragmentResultHandler();
}
