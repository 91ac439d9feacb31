/*
 * Themes a custom text input layout and the EditText inside it. Colors, typeface and size reach
 * the EditText only when the layout returns one. Without it, only the layout's hint and error
 * colors are set. setHintTypeface goes to the layout itself in every case.
 */
package com.solletix.core.library.theming.themables;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.widget.EditText;

import com.solletix.core.library.util.StatefulColorUtils;
import com.solletix.core.ui.TextInputLayout;

/**
 * Themes a text input: the typed text, the hint, the underline, the focused tint and the error
 * text.
 */
public class TextInputLayoutThemable extends ViewThemable<TextInputLayout> {
    public TextInputLayoutThemable(TextInputLayout view) {
        super(view);
    }

    public void setColors(int textColor, int hintColor, int dividerColor, int tintColor, int errorColor) {
        TextInputLayout layout = getView();
        EditText editText = layout.getEditText();
        if (editText != null) {
            editText.setTextColor(textColor);
            editText.setHintTextColor(hintColor);
            // The background tint is a stateful color built from both tintColor and dividerColor,
            // rather than one flat color.
            editText.setBackgroundTintList(StatefulColorUtils.createFocusedDefault(tintColor, dividerColor).toColorStateList());
        }
        // hintColor goes to the layout's default hint color and tintColor to its hint color, each
        // wrapped as a single-state list that ignores view state.
        layout.setDefaultHintTextColor(ColorStateList.valueOf(hintColor));
        layout.setHintTextColor(ColorStateList.valueOf(tintColor));
        layout.setErrorTextColor(ColorStateList.valueOf(errorColor));
    }

    @Override
    public void setTypeface(Typeface typeface, int style) {
        EditText editText = getView().getEditText();
        if (editText != null) {
            editText.setTypeface(typeface, style);
        }
    }

    public void setHintTypeface(Typeface typeface) {
        // This targets the layout rather than the EditText, unlike the overridden setTypeface
        // above.
        getView().setTypeface(typeface);
    }

    @Override
    public void setTextSize(float size) {
        EditText editText = getView().getEditText();
        if (editText != null) {
            editText.setTextSize(size);
        }
    }
}
