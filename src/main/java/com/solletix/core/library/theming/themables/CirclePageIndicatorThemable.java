package com.solletix.core.library.theming.themables;

import com.solletix.core.library.util.StatefulColor;
import com.solletix.core.library.util.StatefulColorUtils;
import com.viewpager.CirclePageIndicator;

/**
 * Themes a page indicator: the selected page's circle takes the selected color of the foreground,
 * the others its default color.
 */
public class CirclePageIndicatorThemable extends ViewThemable<CirclePageIndicator> {
    public CirclePageIndicatorThemable(CirclePageIndicator view) {
        super(view);
    }

    @Override
    protected void setForegroundColorInternal(StatefulColor color) {
        getView().setFillColor(color.getColorForState(StatefulColorUtils.SELECTED_STATE_SET));
        getView().setPageColor(color.getDefaultColor());
    }
}
