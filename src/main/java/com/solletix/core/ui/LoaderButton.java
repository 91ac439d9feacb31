/*
 * Adds an indeterminate ProgressBar on top of Button's title, centred and hidden at first, and
 * keeps a ResultInfo. setResultInfo is the only place that switches between the spinner and the
 * title. ResultInfo wraps a Type, has one shared constant per type, and compares by type alone.
 */
package com.solletix.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

/**
 * A button that shows a spinner instead of its title while its action is loading.
 */
public class LoaderButton extends Button {

    /**
     * The state of the action behind the button.
     */
    public static final class ResultInfo {
        public enum Type { UNKNOWN, LOADING, SUCCESS, FAILURE }

        public static final ResultInfo UNKNOWN = new ResultInfo(Type.UNKNOWN);
        public static final ResultInfo LOADING = new ResultInfo(Type.LOADING);
        public static final ResultInfo SUCCESS = new ResultInfo(Type.SUCCESS);
        public static final ResultInfo FAILURE = new ResultInfo(Type.FAILURE);

        private final Type type;

        /**
         * The constructor is public, so instances other than the constants can exist. equals and
         * hashCode make those instances interchangeable with the constants.
         */
        public ResultInfo(Type type) {
            this.type = type;
        }

        public Type getType() {
            return type;
        }

        @Override
        public boolean equals(Object o) {
            // For example, new ResultInfo(Type.SUCCESS) equals SUCCESS. A null or foreign object
            // fails the instanceof check and gives false.
            return o instanceof ResultInfo && ((ResultInfo) o).type == type;
        }

        @Override
        public int hashCode() {
            return type.hashCode();
        }
    }

    private final ProgressBar progressBar;
    /**
     * Starts as UNKNOWN, so a new button shows its title and no spinner.
     */
    private ResultInfo resultInfo = ResultInfo.UNKNOWN;

    public LoaderButton(Context context) {
        this(context, null);
    }

    public LoaderButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoaderButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public ResultInfo getResultInfo() {
        return resultInfo;
    }

    /**
     * While loading the title is hidden and the spinner shown; any other state shows the title.
     */
    public void setResultInfo(ResultInfo resultInfo) {
        this.resultInfo = resultInfo;
        // Only LOADING shows the spinner; SUCCESS, FAILURE and UNKNOWN all look the same here. A
        // null argument throws at getType.
        boolean loading = resultInfo.getType() == ResultInfo.Type.LOADING;
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the title's space, so the wrap-content button keeps its
        // measured size while the spinner shows.
        getTitleTextView().setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    }
}
