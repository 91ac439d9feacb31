// Stand-in for the patched fork of rangeseekbar-library the app was built with (0.3.0 on the registry lacks createThumbStateList and the colour setters): a two-thumb range bar.
package org.florescu.android.rangeseekbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RangeSeekBar<T extends Number> extends View {

    private static final int[] PRESSED = {android.R.attr.state_pressed};
    private static final int[] DISABLED = {-android.R.attr.state_enabled};
    private static final int[] DEFAULT = {};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int defaultColor = Color.GRAY;
    private int activeColor = Color.BLUE;
    private int textAboveThumbsColor = Color.WHITE;
    private ColorStateList thumbColors = ColorStateList.valueOf(Color.BLUE);
    private T absoluteMinValue;
    private T absoluteMaxValue;
    /**
     * Nothing changes these, so the thumbs always sit at the two ends of the bar; unlike the
     * library, there is no touch handling to drag them.
     */
    private double normalizedMinValue = 0d;
    private double normalizedMaxValue = 1d;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Thumb colours: pressed, normal, and disabled.
     */
    public static ColorStateList createThumbStateList(int pressedColor, int normalColor, int disabledColor) {
        return new ColorStateList(new int[][]{PRESSED, DISABLED, DEFAULT}, new int[]{pressedColor, disabledColor, normalColor});
    }

    public void setBarColors(int defaultColor, int activeColor) {
        this.defaultColor = defaultColor;
        this.activeColor = activeColor;
        invalidate();
    }

    public int getDefaultColor() {
        return defaultColor;
    }

    public int getActiveColor() {
        return activeColor;
    }

    public void setThumbColors(ColorStateList thumbColors) {
        this.thumbColors = thumbColors;
        invalidate();
    }

    public ColorStateList getThumbColors() {
        return thumbColors;
    }

    public void setTextAboveThumbsColor(int color) {
        textAboveThumbsColor = color;
        invalidate();
    }

    public int getTextAboveThumbsColor() {
        return textAboveThumbsColor;
    }

    public void setRangeValues(T minValue, T maxValue) {
        absoluteMinValue = minValue;
        absoluteMaxValue = maxValue;
        invalidate();
    }

    public T getAbsoluteMinValue() {
        return absoluteMinValue;
    }

    public T getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        paint.setColor(defaultColor);
        canvas.drawLine(left, cy, left + width, cy, paint);
        paint.setColor(activeColor);
        float minX = left + (float) (normalizedMinValue * width);
        float maxX = left + (float) (normalizedMaxValue * width);
        canvas.drawLine(minX, cy, maxX, cy, paint);
        paint.setColor(thumbColors.getColorForState(getDrawableState(), thumbColors.getDefaultColor()));
        // Unlike the library, no value text is drawn above the thumbs, so the colour from
        // setTextAboveThumbsColor is kept but never painted.
        canvas.drawCircle(minX, cy, cy / 2, paint);
        canvas.drawCircle(maxX, cy, cy / 2, paint);
    }
}
