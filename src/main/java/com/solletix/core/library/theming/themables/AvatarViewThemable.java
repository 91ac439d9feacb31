/*
 * Sends foreground color, typeface, text size and all-caps settings from the avatar to its inner
 * initials text view, so text declarations on an avatar affect only the initials.
 */
package com.solletix.core.library.theming.themables;

import android.graphics.Typeface;

import com.solletix.core.library.util.StatefulColor;
import com.solletix.core.views.AvatarView;

/**
 * Themes the initials text of an avatar.
 */
public class AvatarViewThemable extends ViewThemable<AvatarView> {
    public AvatarViewThemable(AvatarView view) {
        super(view);
    }

    @Override
    protected void setForegroundColorInternal(StatefulColor color) {
        // The whole stateful color becomes a ColorStateList, so the initials follow the view
        // state, such as pressed or selected.
        getView().getInitialsTextView().setTextColor(color.toColorStateList());
    }

    @Override
    public void setTypeface(Typeface typeface, int style) {
        getView().getInitialsTextView().setTypeface(typeface, style);
    }

    @Override
    public void setTextSize(float size) {
        getView().getInitialsTextView().setTextSize(size);
    }

    @Override
    public void setAllCaps(boolean enabled) {
        getView().getInitialsTextView().setAllCaps(enabled);
    }
}
