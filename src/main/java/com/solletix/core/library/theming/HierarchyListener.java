package com.solletix.core.library.theming;

import android.view.View;
import android.view.ViewGroup;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.theming.utils.ThemingUtils;

import javax.inject.Inject;

/**
 * Themes each view added to the group it listens to (with its descendants), and listens to the
 * groups under it in turn, so views that join the hierarchy later are themed as well.
 */
public class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    @Inject
    ThemingEngine engine;

    public HierarchyListener() {
        SolletixApplication.getComponent().inject(this);
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        listen(child);
        engine.themeView(child);
    }

    /** Views added later anywhere under the view (outside theming leaves) are themed as they join too. */
    private void listen(View view) {
        if (view instanceof ViewGroup && !ThemingUtils.isThemingLeaf(view)) {
            ViewGroup group = (ViewGroup) view;
            group.setOnHierarchyChangeListener(this);
            for (int i = 0; i < group.getChildCount(); i++) {
                listen(group.getChildAt(i));
            }
        }
    }

    /** Themes each view under the view that is marked as needing a theme (ThemingUtils.setNeedsTheme). */
    public void themeMarked(View view) {
        if (ThemingUtils.needsTheme(view)) {
            engine.themeView(view);
        } else if (view instanceof ViewGroup && !ThemingUtils.isThemingLeaf(view)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                themeMarked(group.getChildAt(i));
            }
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
