/*
 * Themes a TabLayout in two ways. Colors go to the layout's own tab text colors and selection
 * indicator. Typeface, size and caps go to every TextView found by walking the layout's view tree
 * at the moment of the call. Tabs added afterwards are not reached until these setters run again.
 */
package com.solletix.core.library.theming.themables;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.solletix.core.library.util.StatefulColor;

/**
 * Themes a TabLayout: tab text colors, the selected-tab indicator and the typeface of the tab
 * labels.
 */
public class TabLayoutThemable extends ViewThemable<TabLayout> {
    public TabLayoutThemable(TabLayout view) {
        super(view);
    }

    /**
     * The color of the indicator under the selected tab.
     */
    public void setSelectedTabColor(int color) {
        getView().setSelectedTabIndicatorColor(color);
    }

    public void setTabTextColor(int normalColor, int selectedColor) {
        getView().setTabTextColors(normalColor, selectedColor);
    }

    @Override
    protected void setForegroundColorInternal(StatefulColor color) {
        // Replaces any colors set through setTabTextColor, and setTabTextColor replaces these, so
        // whichever runs last wins.
        getView().setTabTextColors(color.toColorStateList());
    }

    @Override
    public void setTypeface(Typeface typeface, int style) {
        for (TextView label : tabLabels()) {
            label.setTypeface(typeface, style);
        }
    }

    @Override
    public void setTextSize(float size) {
        for (TextView label : tabLabels()) {
            label.setTextSize(size);
        }
    }

    @Override
    public void setAllCaps(boolean enabled) {
        for (TextView label : tabLabels()) {
            label.setAllCaps(enabled);
        }
    }

    /**
     * The label list is rebuilt on each call, so it holds only the labels present right now.
     */
    private java.util.List<TextView> tabLabels() {
        java.util.List<TextView> labels = new java.util.ArrayList<>();
        collectLabels(getView(), labels);
        return labels;
    }

    /**
     * Walks the tree depth first. A TextView is collected and not descended into, a ViewGroup is
     * searched child by child, and any other view is ignored.
     */
    private static void collectLabels(View view, java.util.List<TextView> labels) {
        if (view instanceof TextView) {
            labels.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectLabels(group.getChildAt(i), labels);
            }
        }
    }
}
