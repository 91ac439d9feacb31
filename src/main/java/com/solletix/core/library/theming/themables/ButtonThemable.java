/*
 * Applies theme values to a custom Button view, mostly by calling the button's own setters and
 * converting dp to px. Text-only effects such as lower case go to the themable of the button's
 * title text view instead. That title themable is fetched lazily from the button and cached until
 * recycle. The four rule hooks are also forwarded to it, nested so that the button's will-hooks
 * run before the title's and its did-hooks run after, which keeps the title's pass inside the
 * button's.
 */
package com.solletix.core.library.theming.themables;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.widget.TextView;

import com.solletix.core.library.theming.Rule;
import com.solletix.core.library.theming.hcss.ViewState;
import com.solletix.core.library.util.StatefulColor;
import com.solletix.core.library.util.StatefulColorUtils;
import com.solletix.core.ui.Button;
import com.solletix.core.views.util.ViewUtils;

import java.util.List;

public class ButtonThemable<V extends Button> extends ViewThemable<V> {

    /**
     * Cache of the title themable; null until first use and again after recycle.
     */
    private TextViewThemable titleTextViewThemable;

    public ButtonThemable(V v) {
        super(v);
        // Hands the base class this class's setBackgroundColorInternal to use when applying
        // stateful background colors.
        setApplyStatefulBackgroundColor(this::setBackgroundColorInternal);
    }

    private TextViewThemable<TextView> getTextViewThemable() {
        // Asks the button only on the first call or after recycle; later calls reuse the cached
        // instance.
        if (titleTextViewThemable == null) {
            titleTextViewThemable = getView().getTitleTextViewThemable();
        }
        return titleTextViewThemable;
    }

    @Override
    protected void setForegroundColorInternal(StatefulColor color) {
        getView().setForegroundColor(color.toColorStateList());
    }

    @Override
    public void setTextSize(float size) {
        getView().setTextSize(size);
    }

    @Override
    protected void setBackgroundColorInternal(int color) {
    }

    public void setBackgroundColors(StatefulColor color) {
        // Goes through the inherited setBackgroundColor instead of setting the view directly.
        setBackgroundColor(color);
    }

    private void setBackgroundColorInternal(StatefulColor color) {
        getView().setBackgroundColors(color.toColorStateList());
    }

    public void setBackground(ColorStateList backgroundColors, int borderWidth, ColorStateList borderColors) {
        // Only the border width is converted from dp to px; both color lists go to the button
        // unchanged.
        getView().setBackground(backgroundColors, ViewUtils.dpToPx(borderWidth), borderColors);
    }

    @Override
    public void setBorderWidthDp(int width) {
    }

    @Override
    public void setCornerRadiusDp(float radius) {
        getView().setCornerRadius(ViewUtils.dpToPx(radius));
    }

    /**
     * can be used to add a line through the text
     */
    @Override
    public void setStrikethrough(boolean enabled) {
        getView().setStrikeThrough(enabled);
    }

    /**
     * can be used to underline the text
     */
    @Override
    public void setUnderline(boolean enabled) {
        getView().setUnderline(enabled);
    }

    @Override
    public void setAllCaps(boolean enabled) {
        getView().setAllCaps(enabled);
    }

    /**
     * Delegates to the title's TextViewThemable, which applies a lower case transformation.
     *
     * @param enabled if all letter should be lower case
     */
    @Override
    public void setAllLowerCase(boolean enabled) {
        getTextViewThemable().setAllLowerCase(enabled);
    }

    @Override
    public void setTypeface(Typeface typeface, int style) {
        getView().setTypeface(typeface, style);
    }

    /**
     * @param addedSpacingInEms amount of letter spacing to add in Ems, a value of 0.0 does nothing
     */
    @Override
    public void setLetterSpacing(float addedSpacingInEms) {
        getView().setLetterSpacing(addedSpacingInEms);
    }

    @Deprecated
    public void setBackgroundStrokeDp(int thicknessDp, StatefulColor color) {
        setBackgroundStrokeDp(thicknessDp, color.toColorStateList());
    }

    @Deprecated
    public void setBackgroundStrokeDp(int thicknessDp, ColorStateList color) {
        ((Button) getView()).setBackgroundStroke(ViewUtils.dpToPx(thicknessDp), color);
    }

    public void setItemSpacingDp(int spacingDp) {
        // Uses the same spacing on both axes, e.g. 8 gives 8dp horizontally and vertically, each
        // converted to px.
        setItemSpacingDp(spacingDp, spacingDp);
    }

    public void setItemSpacingDp(int spacingHorizontalDp, int spacingVerticalDp) {
        ((Button) getView()).setItemSpacing(ViewUtils.dpToPx(spacingHorizontalDp), ViewUtils.dpToPx(spacingVerticalDp));
    }

    @Override
    public int[][] drawableStateAttributes(ViewState viewState) {
        // SELECTED and NORMAL get two state sets each, the filled or empty set first and then the
        // selected or enabled set; any other state falls back to the base class's sets.
        if (viewState == ViewState.SELECTED) {
            return new int[][]{
                    StatefulColorUtils.FILLED_STATE_SET, // complete filled gradient
                    StatefulColorUtils.SELECTED_STATE_SET
            };
        } else if (viewState == ViewState.NORMAL) {
            return new int[][]{
                    StatefulColorUtils.EMPTY_STATE_SET, // normal gradient
                    StatefulColorUtils.ENABLED_STATE_SET
            };
        } else {
            return super.drawableStateAttributes(viewState);
        }
    }

    @Override
    public void recycle() {
        // Clearing the cache makes the next getTextViewThemable call fetch the title themable from
        // the button again instead of reusing the old one.
        titleTextViewThemable = null;
        super.recycle();
    }

    @Override
    public void willApplyRules(List<Rule> rules) {
        super.willApplyRules(rules);
        getTextViewThemable().willApplyRules(rules);
    }

    @Override
    public void willApplyRule(Rule rule) {
        super.willApplyRule(rule);
        getTextViewThemable().willApplyRule(rule);
    }

    @Override
    public void didApplyRule(Rule rule) {
        // Title first, then super: the reverse of the order used by the will-hooks.
        getTextViewThemable().didApplyRule(rule);
        super.didApplyRule(rule);
    }

    @Override
    public void didApplyRules(List<Rule> rules) {
        getTextViewThemable().didApplyRules(rules);
        super.didApplyRules(rules);
    }
}
