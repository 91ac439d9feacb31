package com.solletix.core.library.theming;

import android.view.View;
import android.view.ViewGroup;

import com.solletix.core.SolletixApplication;

import javax.inject.Inject;

/**
 * Themes each view added to the group it listens to (with its descendants).
 */
public class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    @Inject
    ThemingEngine engine;

    public HierarchyListener() {
        SolletixApplication.getComponent().inject(this);
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        engine.themeView(child);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
