package com.solletix.core.library.theming.themables;

import android.widget.EditText;

/**
 * Themes an EditText like any TextView.
 */
public class EditTextThemable extends TextViewThemable<EditText> {
    public EditTextThemable(EditText view) {
        super(view);
    }
}
