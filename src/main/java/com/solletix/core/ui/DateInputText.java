/*
 * Makes a themed edit text that cannot take focus or show a cursor, so typing is not possible. A
 * click opens a DatePickerDialog set to the last picked date, or to today at first, and writes the
 * pick as text. The date is kept only in the Calendar field.
 */
package com.solletix.core.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.utils.ThemingUtils;

import java.text.DateFormat;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * A text field for a date: it is not typed in; a tap opens a date picker and the picked date is
 * written in the device's medium date format.
 */
public class DateInputText extends AppCompatEditText {
    @Inject
    Resources resources;

    @Inject
    StoreTheme storeTheme;

    /**
     * Starts at the moment of creation. The picker sets only year, month and day, so the time of
     * day never changes.
     */
    private final Calendar date = Calendar.getInstance();

    public DateInputText(Context context) {
        this(context, null);
    }

    public DateInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before the next lines, which read storeTheme and resources.
        SolletixApplication.getComponent().inject(this);
        setFocusable(false);
        setCursorVisible(false);
        setTextColor(storeTheme.getMerchantColors().textColor1());
        ThemingUtils.addStyleClass(this, resources.getString(R.string.theme_identifier_class_edit_text));
        setOnClickListener(v -> new DatePickerDialog(getContext(), (picker, year, month, day) -> {
            // The picker's month is zero-based, like Calendar's, so it passes through unchanged.
            date.set(year, month, day);
            setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(date.getTime()));
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show());
    }
}
