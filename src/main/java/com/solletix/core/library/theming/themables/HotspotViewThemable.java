/*
 * Gives HotspotView views the base ViewThemable theming, with no overrides of its own.
 */
package com.solletix.core.library.theming.themables;

import com.solletix.core.ui.HotspotView;

public class HotspotViewThemable extends ViewThemable<HotspotView> {
    public HotspotViewThemable(HotspotView view) {
        super(view);
    }
}
