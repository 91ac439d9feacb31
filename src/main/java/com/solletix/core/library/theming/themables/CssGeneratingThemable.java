/*
 * Turns theme calls into CSS text instead of changing a view. Each setter writes a property and
 * value into an ordered map, and toCssString prints them as one rule block under the selector
 * given at construction. Calls with no CSS counterpart do nothing, and state-specific colors are
 * kept only for NORMAL. Typefaces are resolved to font names through the StoreTheme, and the last
 * typeface is kept so CssThemingSubject can emit a matching @font-face block.
 */
package com.solletix.core.library.theming.themables;

import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.Rule;
import com.solletix.core.library.theming.hcss.ViewState;
import com.solletix.core.library.util.StatefulColor;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The CssGeneratingThemable does not actually apply any theme rules, instead it generates a
 * CSS String from them.
 */
public class CssGeneratingThemable implements Themable {
    private static final String TAG = "CssGeneratingThemable";

    /**
     * Insertion-ordered, so properties print in the order they were first set. Setting a key again
     * replaces its value but keeps its original place, and removing it drops it from the output.
     */
    public Map<String, String> declarations = new LinkedHashMap<>();
    private final String cssSelector;
    private Typeface font;
    private final StoreTheme storeTheme;

    public CssGeneratingThemable(String cssSelector, StoreTheme storeTheme) {
        this.cssSelector = cssSelector;
        this.storeTheme = storeTheme;
    }

    @Override
    public void setAlpha(float alpha) {
        // Locale.US keeps a dot as the decimal mark; one decimal with half-up rounding, so 0.75
        // becomes "0.8".
        declarations.put("opacity", String.format(Locale.US,"%.1f", alpha));
    }

    @Override
    public void setBackgroundTint(int color) {
        setBackgroundColor(color);
    }

    @Override
    public void setBackgroundColor(int color, ViewState viewState) {
        // Only NORMAL has a CSS equivalent here; colors for other states are logged and dropped.
        if (viewState == ViewState.NORMAL) {
            setBackgroundColor(color);
        } else {
            Log.i(TAG, "Ignoring call to setBackgroundColor, state is not NORMAL");
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        declarations.put("background-color", colorToHex(color));
    }

    @Override
    public void setBackgroundColor(StatefulColor color) {
        // Only the default color of the stateful color is kept.
        setBackgroundColor(color.getDefaultColor());
    }

    @Override
    public void setBorderWidthDp(int thicknessDp) {
        // The number is written unchanged with a px unit, e.g. 2 becomes "2px"; no dp conversion
        // happens.
        declarations.put("border-width", String.format(Locale.US, "%dpx", thicknessDp));
    }

    @Override
    public void setBackgroundRipple(int color) {
        // ripple is ignored in css
    }

    @Override
    public void setVisibility(int visibility) {
        String displayValue;
        // Only GONE and VISIBLE map to CSS; INVISIBLE or any other value throws
        // IllegalArgumentException.
        switch (visibility) {
            case View.GONE:
                displayValue = "none";
                break;
            case View.VISIBLE:
                displayValue = "block";
                break;
            default:
                throw new IllegalArgumentException("unknown visibility value:" + visibility);
        }

        declarations.put("display", displayValue);
    }

    @Override
    public void setCornerRadiusDp(float radiusDp) {
        // The cast truncates, so 4.7 becomes "4px".
        declarations.put("border-radius", String.format(Locale.US, "%dpx", (int) radiusDp));
    }

    @Override
    public void setForegroundColor(int color) {
        declarations.put("color", colorToHex(color));
    }

    @Override
    public void setForegroundColor(int color, ViewState viewState) {
        if (viewState == ViewState.NORMAL) {
            setForegroundColor(color);
        } else {
            Log.i(TAG, "Ignoring call to setForegroundColor, state is not NORMAL");
        }
    }

    @Override
    public void setForegroundColor(StatefulColor color) {
        declarations.put("color", colorToHex(color.getDefaultColor()));
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // CSS shorthand order is top, right, bottom, left, so the arguments are reordered: (1, 2,
        // 3, 4) becomes "2px 3px 4px 1px".
        declarations.put("padding", String.format(Locale.US, "%dpx %dpx %dpx %dpx", top, right, bottom, left));
    }

    @Override
    public void setPaddingDp(float padding) {
        setPaddingDp(padding, padding, padding, padding);
    }

    @Override
    public void setPaddingDp(float left, float top, float right, float bottom) {
        // Each float is truncated to an int before formatting, e.g. 8.9 gives 8px.
        setPadding((int) left, (int) top, (int) right, (int) bottom);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        setTypeface(typeface, Typeface.NORMAL);
    }

    @Override
    public void setTypeface(Typeface typeface, int style) {
        // Kept even when the store has no name for the typeface, so getFont still returns it.
        this.font = typeface;

        String font = storeTheme.getNameForFont(typeface);
        if (font != null) {
            declarations.put("font-family", font);
        } else {
            Log.e(TAG, "No font found for typeface. Did you use fontFromAsset to load it?");
        }

        // The two style bits are checked separately: BOLD_ITALIC sets both properties, NORMAL
        // removes both, and a clear bit removes a value left by an earlier call.
        if ((style & Typeface.ITALIC) != 0) { /* if bit is set */
            declarations.put("font-style", "italic");
        } else {
            declarations.remove("font-style");
        }

        if ((style & Typeface.BOLD) != 0) { /* if bit is set */
            declarations.put("font-weight", "bold");
        } else {
            declarations.remove("font-weight");
        }
    }

    @Override
    public void setStrikethrough(boolean enabled) {
        // strikethrough is ignored in css
    }

    @Override
    public void setUnderline(boolean enabled) {
        // underline is ignored in css
    }

    @Override
    public void setTextSize(float sizeInPx) {
        // The value is truncated, e.g. 15.9 gives "15px".
        declarations.put("font-size", String.format(Locale.US, "%dpx", (int) sizeInPx));
    }

    @Override
    public void setMinLines(int lines) {
        // MinLines is ignored in css
    }

    @Override
    public void setMaxLines(int lines) {
        // MaxLines is ignored in css
    }

    @Override
    public void setLines(int lines) {
        // Lines is ignored in css
    }

    @Override
    public void setLetterSpacing(float addedSpacingInEms) {
        // Two decimals with no unit, e.g. 0.05 stays "0.05".
        declarations.put("letter-spacing", String.format(Locale.US, "%.2f", addedSpacingInEms));
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // only the multiplier is used, as a unitless line-height
        declarations.put("line-height", String.format(Locale.US, "%.1f", mult));
    }

    public void setLineSpacing(String spacing) {
        // The string is stored as given, so callers supply any unit themselves.
        declarations.put("line-height", spacing);
    }

    @Override
    public void setAllCaps(boolean enabled) {
        // Upper and lower case share the text-transform key, so disabling either one removes
        // whatever the other set.
        if (enabled) {
            declarations.put("text-transform", "uppercase");
        } else {
            declarations.remove("text-transform");
        }
    }

    @Override
    public void setAllLowerCase(boolean enabled) {
        if (enabled) {
            declarations.put("text-transform", "lowercase");
        } else {
            declarations.remove("text-transform");
        }
    }

    @Override
    public void setTextAlign(int gravity) {
        // Only exact START, CENTER and END match; any other gravity value, combinations included,
        // leaves an earlier text-align in place.
        switch (gravity) {
            case Gravity.START:
                declarations.put("text-align", "start");
                break;
            case Gravity.CENTER:
                declarations.put("text-align", "center");
                break;
            case Gravity.END:
                declarations.put("text-align", "end");
                break;
        }
    }

    @Override
    public void setTextShadow(int color, float dx, float dy, float radius) {
        // TextShadow is ignored in css
    }

    @Override
    public void willApplyRules(List<Rule> rules) {
        // nothing to do
    }

    @Override
    public void willApplyRule(Rule rule) {
        // nothing to do
    }

    @Override
    public void didApplyRule(Rule rule) {
        // nothing to do
    }

    @Override
    public void didApplyRules(List<Rule> rules) {
        // nothing to do
    }

    @Override
    public void recycle() {
    }

    public void addCustomDeclaration(String key, String value) {
        declarations.put(key, value);
    }

    private String colorToHex(int color) {
        // Masking drops the alpha byte, so 0x80FF0000 becomes "#FF0000".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    public String toCssString() {
        // Output looks like "p {\n\tcolor: #FF0000;\n}"; with no declarations it is just the
        // selector and empty braces.
        String pretty = cssSelector + " {\n";
        for (Map.Entry<String, String> entry : declarations.entrySet()) {
            pretty += "\t" + entry.getKey() + ": " + entry.getValue() + ";\n";
        }
        pretty += "}";

        return pretty;
    }

    public Typeface getFont() {
        // Null until setTypeface has been called.
        return font;
    }
}
