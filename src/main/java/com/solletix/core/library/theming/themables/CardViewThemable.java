/*
 * Themes a CardView through the card's own background and radius setters rather than the generic
 * view background. Both plain and stateful colors end up as the card background.
 */
package com.solletix.core.library.theming.themables;

import androidx.cardview.widget.CardView;

import com.solletix.core.library.util.StatefulColor;
import com.solletix.core.views.util.ViewUtils;

/**
 * Themes a CardView through its own card background and radius, which keep the card's shadow.
 */
public class CardViewThemable extends ViewThemable<CardView> {
    public CardViewThemable(CardView view) {
        super(view);
        // Registers a card-specific applier, so stateful background colors become a ColorStateList
        // on the card background instead of following the base path.
        setApplyStatefulBackgroundColor(this::setCardBackgroundColor);
    }

    private void setCardBackgroundColor(StatefulColor color) {
        getView().setCardBackgroundColor(color.toColorStateList());
    }

    @Override
    protected void setBackgroundColorInternal(int color) {
        getView().setCardBackgroundColor(color);
    }

    @Override
    public void setCornerRadiusDp(float radiusDp) {
        // Radius declarations are given in dp and converted to pixels as a float before reaching
        // the card.
        getView().setRadius(ViewUtils.dpToPxF(radiusDp));
    }
}
