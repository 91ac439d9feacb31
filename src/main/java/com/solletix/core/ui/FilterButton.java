package com.solletix.core.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.jakewharton.rxbinding4.view.RxView;
import com.solletix.core.library.resources.Resources;

import io.reactivex.rxjava3.core.Observable;
import javax.inject.Inject;
import kotlin.Unit;

/**
 * The button that opens the filters of a product list. While sorting or filters are applied it
 * shows a reset icon, whose clicks take them away.
 */
public class FilterButton extends Button {
    private static final long TEXT_FADE_DURATION = 150L;

    @Inject Resources resources;

    private ImageView resetIconView;

    public FilterButton(Context context) {
        super(context);
        addResetIcon(context);
    }

    public FilterButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addResetIcon(context);
    }

    public FilterButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addResetIcon(context);
    }

    private void addResetIcon(Context context) {
        resetIconView = new ImageView(context);
        resetIconView.setVisibility(View.GONE);
        addView(resetIconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.END));
    }

    public void setResetIcon(Drawable icon) {
        resetIconView.setImageDrawable(icon);
    }

    public void titleTextViewMaxLines(int maxLines) {
        getTitleTextView().setMaxLines(maxLines);
        getTitleTextView().setEllipsize(TextUtils.TruncateAt.END);
    }

    /** Clicks on the reset icon. */
    public Observable<Unit> resetClicks() {
        return RxView.clicks(resetIconView);
    }

    /** Fades the title over to [text]; the same text changes nothing. */
    public void animateText(String text) {
        if (TextUtils.equals(getText(), text)) {
            return;
        }
        getTitleTextView().animate().cancel();
        getTitleTextView().animate().alpha(0f).setDuration(TEXT_FADE_DURATION).withEndAction(() -> {
            setText(text);
            getTitleTextView().animate().alpha(1f).setDuration(TEXT_FADE_DURATION);
        });
    }

    /** Shows whether sorting or filters are applied: the button is selected and offers the reset. */
    public void handleUpdate(Boolean isSortedOrFiltered) {
        boolean applied = Boolean.TRUE.equals(isSortedOrFiltered);
        setSelected(applied);
        resetIconView.setVisibility(applied ? View.VISIBLE : View.GONE);
    }
}
