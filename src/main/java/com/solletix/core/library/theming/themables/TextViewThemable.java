/*
 * Applies theme values to an Android TextView, passing most of them straight to the view's own
 * setters. Text color also tints the compound drawables, and strike-through and underline each
 * toggle a single paint flag. Upper or lower case is done with a TransformationMethod wherever the
 * platform call is not used. Both transformation methods keep spans, so styled text survives the
 * case change.
 */
package com.solletix.core.library.theming.themables;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.solletix.core.library.util.StatefulColor;
import com.solletix.core.views.util.ViewUtils;

public class TextViewThemable<V extends TextView> extends ViewThemable<V> {

    public TextViewThemable(V view) {
        super(view);
    }

    @Deprecated
    public void setGravity(int gravity) {
        // Same as setTextAlign, which sets the TextView's whole gravity.
        setTextAlign(gravity);
    }

    @Override
    public void setTextAlign(int gravity) {
        getView().setGravity(gravity);
    }

    @Override
    protected void setForegroundColorInternal(StatefulColor color) {
        // One list serves both the text and the drawable tints, so icons follow the same state
        // colors as the text.
        ColorStateList stateList = color.toColorStateList();
        // apply text color
        getView().setTextColor(stateList);

        // tint the compound drawables along with the text color
        for (Drawable drawable : getView().getCompoundDrawables()) {
            // getCompoundDrawables returns four slots (left, top, right, bottom); empty slots are
            // null and skipped.
            if (drawable != null) {
                drawable.setTintList(stateList);
            }
        }
    }

    @Override
    public void setTypeface(Typeface typeface, int style) {
        getView().setTypeface(typeface, style);
    }

    @Override
    public void setTextSize(float sizeInPx) {
        getView().setTextSize(sizeInPx);
    }

    public void setTextSizeMult(float mult) {
        // Reads the current size in px and writes it back in px, so no unit conversion applies.
        // 30px with mult 1.5 becomes 45px, and repeated calls compound.
        getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getView().getTextSize() * mult);
    }

    @Override
    public void setMinLines(int lines) {
        getView().setMinLines(lines);
    }

    @Override
    public void setMaxLines(int lines) {
        getView().setMaxLines(lines);
    }

    @Override
    public void setLines(int lines) {
        getView().setLines(lines);
    }

    @Override
    public void setLetterSpacing(float addedSpacingInEms) {
        getView().setLetterSpacing(addedSpacingInEms);
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        getView().setLineSpacing(add, mult);
    }

    @Override
    public void setAllCaps(boolean enabled) {
        // From Android O the platform setAllCaps is used; older versions fall back to
        // UpperCaseTransformationMethod.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            getView().setAllCaps(enabled);
        } else {
            if (enabled) {
                getView().setTransformationMethod(UpperCaseTransformationMethod.INSTANCE);
            } else {
                // Clearing the transformation method also removes a lower-case transformation set
                // by setAllLowerCase.
                getView().setTransformationMethod(null);
            }
        }
    }

    @Override
    public void setAllLowerCase(boolean enabled) {
        if (enabled) {
            getView().setTransformationMethod(LowerCaseTransformationMethod.INSTANCE);
        } else {
            // Clearing here also removes the upper-case transformation used before Android O.
            getView().setTransformationMethod(null);
        }
    }

    @Override
    public void setStrikethrough(boolean enabled) {
        if (enabled) {
            addPaintFlag(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            removePaintFlag(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    public void setUnderline(boolean enabled) {
        if (enabled) {
            addPaintFlag(Paint.UNDERLINE_TEXT_FLAG);
        } else {
            removePaintFlag(Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    private void addPaintFlag(int paintFlag) {
        // OR keeps every other paint flag set, and AND with the inverted mask clears only this
        // one.
        getView().setPaintFlags(getView().getPaintFlags() | paintFlag);
    }

    private void removePaintFlag(int paintFlag) {
        getView().setPaintFlags(getView().getPaintFlags() & ~paintFlag);
    }

    @Override
    public void setTextShadow(int color, float dx, float dy, float radius) {
        // Radius, dx and dy are converted from dp to px and passed in setShadowLayer's order,
        // radius first and color last.
        getView().setShadowLayer(ViewUtils.dpToPx(radius), ViewUtils.dpToPx(dx), ViewUtils.dpToPx(dy), color);
    }

    static class UpperCaseTransformationMethod implements TransformationMethod {

        public static final UpperCaseTransformationMethod INSTANCE = new UpperCaseTransformationMethod();

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            // Spans are copied to the same offsets in the new string, so styled ranges carry over;
            // plain text comes back as a String.
            String result = source.toString().toUpperCase();
            if (source instanceof Spanned) {
                SpannableString span = new SpannableString(result);
                TextUtils.copySpansFrom((Spanned)source, 0, source.length(), Object.class, span, 0);
                return span;
            } else {
                return result;
            }
        }

        @Override
        public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {}
    }

    static class LowerCaseTransformationMethod implements TransformationMethod {

        public static final LowerCaseTransformationMethod INSTANCE = new LowerCaseTransformationMethod();

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            // Same approach as the upper-case method, but lower-casing the text.
            String result = source.toString().toLowerCase();
            if (source instanceof Spanned) {
                SpannableString span = new SpannableString(result);
                TextUtils.copySpansFrom((Spanned)source, 0, source.length(), Object.class, span, 0);
                return span;
            } else {
                return result;
            }
        }

        @Override
        public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {}
    }
}
