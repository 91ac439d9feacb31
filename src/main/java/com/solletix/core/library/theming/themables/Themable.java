/*
 * Lists the theming operations a themable must support: colors, padding, visibility, typography,
 * text case and alignment, plus four hooks around rule application and recycle. Methods ending in
 * Dp take density-independent values. CssGeneratingThemable implements it by recording CSS
 * declarations or doing nothing rather than changing a view.
 */
package com.solletix.core.library.theming.themables;

import android.graphics.Typeface;

import com.solletix.core.library.theming.Rule;
import com.solletix.core.library.theming.hcss.ViewState;
import com.solletix.core.library.util.StatefulColor;

import java.util.List;

/**
 * The Themable interface defines methods for all theme relevant operations
 * on a view.
 */
public interface Themable {

    void setAlpha(float alpha);

    void setBackgroundTint(int color);

    /**
     * CssGeneratingThemable keeps only the NORMAL state's color.
     */
    void setBackgroundColor(int color, ViewState viewState);

    void setBackgroundColor(int color);

    void setBackgroundColor(StatefulColor color);

    void setBorderWidthDp(int thicknessDp);

    void setBackgroundRipple(int color);

    /**
     * CssGeneratingThemable accepts only View.GONE and View.VISIBLE.
     */
    void setVisibility(int visibility);

    void setCornerRadiusDp(float radiusDp);

    void setForegroundColor(int color);

    void setForegroundColor(int color, ViewState viewState);

    void setForegroundColor(StatefulColor color);

    void setPadding(int left, int top, int right, int bottom);

    void setPaddingDp(float padding);

    void setPaddingDp(float left, float top, float right, float bottom);

    void setTypeface(Typeface typeface);

    void setTypeface(Typeface typeface, int style);

    void setStrikethrough(boolean enabled);

    void setUnderline(boolean enabled);

    void setTextSize(float sizeInPx);

    void setMinLines(int lines);

    void setMaxLines(int lines);

    void setLines(int lines);

    void setLetterSpacing(float addedSpacingInEms);

    void setLineSpacing(float add, float mult);

    void setAllCaps(boolean enabled);

    void setAllLowerCase(boolean enabled);

    void setTextAlign(int gravity);

    void setTextShadow(int color, float dx, float dy, float radius);

    /**
     * ButtonThemable forwards these hooks to its title text themable.
     */
    void willApplyRules(List<Rule> rules);

    void willApplyRule(Rule rule);

    void didApplyRule(Rule rule);

    void didApplyRules(List<Rule> rules);

    void recycle();
}
