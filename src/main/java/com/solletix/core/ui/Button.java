/*
 * Builds a FrameLayout button whose background is a single GradientDrawable. The constructor
 * installs it, and the colour, stroke and radius setters then change it in place. The title is a
 * centred child TextView that takes the button's pressed and selected state, and the text setters
 * pass straight to it. Stroke width and colours are also kept in fields so the getters can read
 * them back. Subclasses add more children to the same frame.
 */
package com.solletix.core.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solletix.core.library.theming.themables.TextViewThemable;

/**
 * A button drawn as a shape (fill, border, corner radius, each with colors per state) around a
 * centred title.
 */
public class Button extends FrameLayout {

    private final TextView titleTextView;
    /**
     * This is initialised before the constructor body runs, so setBackground there always has a
     * shape to install. Every later setter changes this same instance.
     */
    private final GradientDrawable backgroundShape = new GradientDrawable();
    private TextViewThemable<TextView> titleTextViewThemable;
    /**
     * Starts at 0, and strokeColors starts at null. Only setBackgroundStroke sets either field.
     */
    private int strokeWidth;
    @Nullable
    private ColorStateList strokeColors;

    public Button(Context context) {
        this(context, null);
    }

    public Button(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Button(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        titleTextView = new TextView(context);
        titleTextView.setGravity(Gravity.CENTER);
        // Lets the title's colour state list follow the button's pressed, selected and enabled
        // states rather than its own.
        titleTextView.setDuplicateParentStateEnabled(true);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setBackground(backgroundShape);
        // Makes the frame take the pressed state on touch even before any click listener is set.
        setClickable(true);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextViewThemable<TextView> getTitleTextViewThemable() {
        // Created on first use and then reused, so every caller shares one themable wrapper for
        // the title.
        if (titleTextViewThemable == null) {
            titleTextViewThemable = new TextViewThemable<>(titleTextView);
        }
        return titleTextViewThemable;
    }

    public void setText(CharSequence text) {
        titleTextView.setText(text);
    }

    public CharSequence getText() {
        return titleTextView.getText();
    }

    public void setForegroundColor(ColorStateList colors) {
        titleTextView.setTextColor(colors);
    }

    public void setTextSize(float size) {
        titleTextView.setTextSize(size);
    }

    public void setBackgroundColors(ColorStateList colors) {
        backgroundShape.setColor(colors);
        // Reapplies the drawable state so the new colour list shows its entry for the current
        // state straight away.
        refreshDrawableState();
    }

    public void setBackground(ColorStateList backgroundColors, int borderWidth, ColorStateList borderColors) {
        backgroundShape.setColor(backgroundColors);
        // The drawable-state refresh for both the fill and the border comes from this call.
        setBackgroundStroke(borderWidth, borderColors);
    }

    public void setBackgroundStroke(int width, ColorStateList colors) {
        strokeWidth = width;
        strokeColors = colors;
        backgroundShape.setStroke(width, colors);
        refreshDrawableState();
    }

    public void setCornerRadius(int radius) {
        backgroundShape.setCornerRadius(radius);
    }

    public void setStrikeThrough(boolean enabled) {
        setPaintFlag(Paint.STRIKE_THRU_TEXT_FLAG, enabled);
    }

    public void setUnderline(boolean enabled) {
        setPaintFlag(Paint.UNDERLINE_TEXT_FLAG, enabled);
    }

    private void setPaintFlag(int flag, boolean enabled) {
        int flags = titleTextView.getPaintFlags();
        // OR sets only this flag's bit, and AND with its complement clears only it. Underline and
        // strike-through can therefore be toggled independently.
        titleTextView.setPaintFlags(enabled ? flags | flag : flags & ~flag);
    }

    public void setAllCaps(boolean enabled) {
        titleTextView.setAllCaps(enabled);
    }

    public void setTypeface(Typeface typeface, int style) {
        titleTextView.setTypeface(typeface, style);
    }

    public void setLetterSpacing(float letterSpacing) {
        titleTextView.setLetterSpacing(letterSpacing);
    }

    /**
     * The space kept between the title and the button's edges.
     */
    public void setItemSpacing(int horizontal, int vertical) {
        // The padding goes on the title, not the button, so the background shape still fills the
        // whole frame. Left equals right and top equals bottom.
        titleTextView.setPadding(horizontal, vertical, horizontal, vertical);
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    @Nullable
    public ColorStateList getStrokeColors() {
        return strokeColors;
    }

    public GradientDrawable getBackgroundShape() {
        return backgroundShape;
    }
}
