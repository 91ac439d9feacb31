/*
 * Themes a TextToolbar using only the inherited plain-view operations.
 */
package com.solletix.core.library.theming.themables;

import com.solletix.core.ui.TextToolbar;

public class TextToolbarThemable extends ViewThemable<TextToolbar> {
    public TextToolbarThemable(TextToolbar view) {
        super(view);
    }
}
