package com.solletix.core.fragments;

import android.app.Activity;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

/**
 * A fragment that may show sensitive content (payment pages, personal data). While a secure one
 * is resumed, its window is flagged secure: no screenshots, no content in the recent-apps preview.
 */
public abstract class SecureFragment extends Fragment {

    /**
     * True when the window must be secured while this fragment shows.
     */
    public boolean isSecure() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (isSecure() && activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Activity activity = getActivity();
        if (isSecure() && activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
