/*
 * Applies theme rule operations to any View and serves as the base for the typed themables. Those
 * subclasses override the no-op text operations and setForegroundColorInternal. Per-state colors
 * arrive one state at a time and are buffered in two maps. Between willApplyRules and
 * didApplyRules they are only collected, then merged into one StatefulColor per kind and applied
 * once. Outside that window, each call applies the colors gathered so far immediately. Corners,
 * borders and state-list colors all share a single tracked GradientDrawable background.
 */
package com.solletix.core.library.theming.themables;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.solletix.core.library.theming.Rule;
import com.solletix.core.library.theming.hcss.ViewState;
import com.solletix.core.library.util.StatefulColor;
import com.solletix.core.views.util.ViewUtils;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Applies theme operations to a plain View: background, padding, alpha and visibility. Text
 * operations do nothing here; subclasses for text views override them.
 * <p>
 * Colors given for a single ViewState are collected while the rules of a subject are applied and
 * set together, as one stateful color, once all rules have run.
 */
public class ViewThemable<V extends View> implements Themable {

    /**
     * The view states in the order their state sets are listed; NORMAL (the empty state set) must
     * come last, as it matches every state.
     */
    private static final ViewState[] STATE_ORDER = {
            ViewState.SELECTED, ViewState.HIGHLIGHTED, ViewState.DISABLED, ViewState.NORMAL
    };

    /**
     * Not final, because initialize points a recycled instance at another view.
     */
    private V view;
    /**
     * The GradientDrawable this themable installed. It counts only while it is still the view's
     * background, which shapeBackground and setBackgroundColorInternal both check before using it.
     */
    private GradientDrawable shapeBackground;
    /**
     * Strategy for applying a whole stateful background color. Subclasses swap it through
     * setApplyStatefulBackgroundColor. The default chooses between a flat color and the shape
     * drawable.
     */
    private Consumer<StatefulColor> applyStatefulBackgroundColor = this::applyStatefulBackgroundColorDefault;
    /**
     * Foreground colors gathered per state since willApplyRules. The EnumMap keeps one color per
     * state, so a later rule for the same state overwrites an earlier one.
     */
    private final Map<ViewState, Integer> pendingForegroundColors = new EnumMap<>(ViewState.class);
    /**
     * Same buffering for background colors. They are flushed after the foreground ones in
     * didApplyRules.
     */
    private final Map<ViewState, Integer> pendingBackgroundColors = new EnumMap<>(ViewState.class);
    /**
     * True only between willApplyRules and didApplyRules. While it is set, the per-state setters
     * only buffer.
     */
    private boolean applyingRules;

    public ViewThemable(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    /**
     * Points a recycled themable at another view of the same class.
     */
    @SuppressWarnings("unchecked")
    public void initialize(View view) {
        // Forgetting the shape background makes the next shape call build a fresh drawable on the
        // new view. The pending color maps are left alone here; recycle clears them.
        this.view = (V) view;
        this.shapeBackground = null;
    }

    protected void setApplyStatefulBackgroundColor(Consumer<StatefulColor> applyStatefulBackgroundColor) {
        this.applyStatefulBackgroundColor = applyStatefulBackgroundColor;
    }

    /**
     * The state sets a view state stands for in a stateful color.
     */
    public int[][] drawableStateAttributes(ViewState viewState) {
        // Returns one state set per view state by default. collect sizes its arrays from this, so
        // an override may return several sets, and each receives that state's color.
        return new int[][]{viewState.toDrawableAttributes()};
    }

    /**
     * A GradientDrawable background, so colors, corner radius and border can be combined. The
     * color of a plain color background is kept.
     */
    protected GradientDrawable shapeBackground() {
        // A new drawable is built when none exists, or when something else has replaced the view's
        // background since. This keeps the themable from writing into a drawable that is no longer
        // shown.
        if (shapeBackground == null || view.getBackground() != shapeBackground) {
            GradientDrawable drawable = new GradientDrawable();
            Drawable current = view.getBackground();
            // Only a ColorDrawable's color carries over. Any other previous background, such as an
            // image, is replaced and lost.
            if (current instanceof ColorDrawable) {
                drawable.setColor(((ColorDrawable) current).getColor());
            }
            shapeBackground = drawable;
            view.setBackground(drawable);
        }
        return shapeBackground;
    }

    @Override
    public void setAlpha(float alpha) {
        view.setAlpha(alpha);
    }

    @Override
    public void setBackgroundTint(int color) {
        // Applied as a single-state tint list, separate from the color held by the shape
        // background.
        view.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @Override
    public void setBackgroundColor(int color, ViewState viewState) {
        // Example: rules giving NORMAL=white and SELECTED=blue each land here. Inside a rules pass
        // both wait, then become one two-entry StatefulColor in didApplyRules.
        pendingBackgroundColors.put(viewState, color);
        if (!applyingRules) {
            // Outside a rules pass, each call re-applies the whole map. States buffered since the
            // last willApplyRules therefore stay in effect alongside this one.
            flushBackgroundColors();
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        setBackgroundColor(StatefulColor.of(color));
    }

    @Override
    public void setBackgroundColor(StatefulColor color) {
        // Goes through the replaceable strategy, so a subclass can send stateful backgrounds
        // somewhere other than the shape drawable.
        applyStatefulBackgroundColor.accept(color);
    }

    private void applyStatefulBackgroundColorDefault(StatefulColor color) {
        // A single entry whose list is not stateful is set flat, keeping whatever background kind
        // already exists. Anything else needs the GradientDrawable, because
        // View.setBackgroundColor takes only one int.
        if (color.getStatesAndColors().size() == 1 && !color.toColorStateList().isStateful()) {
            setBackgroundColorInternal(color.getDefaultColor());
        } else {
            shapeBackground().setColor(color.toColorStateList());
        }
    }

    protected void setBackgroundColorInternal(int color) {
        // Writes into the tracked shape drawable while it is still installed, so corners and
        // border survive. Otherwise the View's own setBackgroundColor is used.
        if (shapeBackground != null && view.getBackground() == shapeBackground) {
            shapeBackground.setColor(color);
        } else {
            view.setBackgroundColor(color);
        }
    }

    @Override
    public void setBorderWidthDp(int thicknessDp) {
        // The stroke color is fixed to black here. Only the width comes from the rule, converted
        // from dp to whole pixels.
        shapeBackground().setStroke(ViewUtils.dpToPx(thicknessDp), Color.BLACK);
    }

    @Override
    public void setBackgroundRipple(int color) {
        // Wraps the current background as the ripple's content, with no mask. A later shape call
        // then finds a RippleDrawable rather than its tracked drawable, builds a new
        // GradientDrawable and replaces the ripple.
        view.setBackground(new RippleDrawable(ColorStateList.valueOf(color), view.getBackground(), null));
    }

    @Override
    public void setVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    @Override
    public void setCornerRadiusDp(float radiusDp) {
        shapeBackground().setCornerRadius(ViewUtils.dpToPxF(radiusDp));
    }

    @Override
    public void setForegroundColor(int color) {
        setForegroundColor(StatefulColor.of(color));
    }

    @Override
    public void setForegroundColor(int color, ViewState viewState) {
        pendingForegroundColors.put(viewState, color);
        if (!applyingRules) {
            flushForegroundColors();
        }
    }

    @Override
    public void setForegroundColor(StatefulColor color) {
        // Skips the buffer: a complete stateful color is applied at once, even during a rules
        // pass.
        setForegroundColorInternal(color);
    }

    /**
     * A plain view has no foreground color.
     */
    protected void setForegroundColorInternal(StatefulColor color) {
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    @Override
    public void setPaddingDp(float padding) {
        // Applies the same dp value to all four sides.
        setPaddingDp(padding, padding, padding, padding);
    }

    @Override
    public void setPaddingDp(float left, float top, float right, float bottom) {
        // Each side is converted to whole pixels separately before the pixel setter runs.
        setPadding(ViewUtils.dpToPx(left), ViewUtils.dpToPx(top), ViewUtils.dpToPx(right), ViewUtils.dpToPx(bottom));
    }

    @Override
    public void setTypeface(Typeface typeface) {
        // The style defaults to Typeface.NORMAL.
        setTypeface(typeface, Typeface.NORMAL);
    }

    @Override
    public void setTypeface(Typeface typeface, int style) {
    }

    @Override
    public void setStrikethrough(boolean enabled) {
    }

    @Override
    public void setUnderline(boolean enabled) {
    }

    @Override
    public void setTextSize(float sizeInPx) {
    }

    @Override
    public void setMinLines(int lines) {
    }

    @Override
    public void setMaxLines(int lines) {
    }

    @Override
    public void setLines(int lines) {
    }

    @Override
    public void setLetterSpacing(float addedSpacingInEms) {
    }

    @Override
    public void setLineSpacing(float add, float mult) {
    }

    @Override
    public void setAllCaps(boolean enabled) {
    }

    @Override
    public void setAllLowerCase(boolean enabled) {
    }

    @Override
    public void setTextAlign(int gravity) {
    }

    @Override
    public void setTextShadow(int color, float dx, float dy, float radius) {
    }

    @Override
    public void willApplyRules(List<Rule> rules) {
        // Opens a rules pass. Clearing both maps keeps colors from an earlier pass or earlier
        // direct calls out of this one.
        applyingRules = true;
        pendingForegroundColors.clear();
        pendingBackgroundColors.clear();
    }

    @Override
    public void willApplyRule(Rule rule) {
    }

    @Override
    public void didApplyRule(Rule rule) {
    }

    @Override
    public void didApplyRules(List<Rule> rules) {
        // Closes the pass and applies each buffered kind once, foreground first. A kind with no
        // per-state rules yields null from collect and is left as it is.
        applyingRules = false;
        flushForegroundColors();
        flushBackgroundColors();
    }

    private void flushForegroundColors() {
        StatefulColor color = collect(pendingForegroundColors);
        if (color != null) {
            setForegroundColor(color);
        }
    }

    private void flushBackgroundColors() {
        StatefulColor color = collect(pendingBackgroundColors);
        if (color != null) {
            setBackgroundColor(color);
        }
    }

    /**
     * Merges buffered per-state colors into one StatefulColor, or returns null when nothing is
     * buffered.
     */
    private StatefulColor collect(Map<ViewState, Integer> colors) {
        if (colors.isEmpty()) {
            return null;
        }
        int count = 0;
        for (ViewState state : colors.keySet()) {
            // The first pass only counts state sets, so both arrays can be sized exactly.
            count += drawableStateAttributes(state).length;
        }
        int[][] states = new int[count][];
        int[] values = new int[count];
        int i = 0;
        // Fills in STATE_ORDER rather than map order, so NORMAL comes last. A color state list
        // picks the first entry that matches. Example: {NORMAL=white, SELECTED=blue} gives states
        // [selected set, NORMAL set] and values [blue, white].
        for (ViewState state : STATE_ORDER) {
            Integer color = colors.get(state);
            if (color == null) {
                continue;
            }
            for (int[] stateSet : drawableStateAttributes(state)) {
                states[i] = stateSet;
                values[i] = color;
                i++;
            }
        }
        return new StatefulColor(states, values);
    }

    @Override
    public void recycle() {
        // Resets per-use state for reuse. The view reference itself is kept until initialize
        // replaces it.
        pendingForegroundColors.clear();
        pendingBackgroundColors.clear();
        applyingRules = false;
        shapeBackground = null;
    }
}
