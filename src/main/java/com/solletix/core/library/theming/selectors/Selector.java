package com.solletix.core.library.theming.selectors;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.solletix.core.library.theming.subjects.ThemingSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Decides which theming subjects a rule applies to. T is the view type the selector is written
 * for.
 */
public abstract class Selector<T extends View> {

    /**
     * Specificity weights, as in CSS: an id outweighs any number of classes, a class any number of
     * view classes.
     */
    static final int ID_WEIGHT = 10000;
    static final int CLASS_WEIGHT = 100;
    static final int ELEMENT_WEIGHT = 1;

    public abstract boolean matches(ThemingSubject subject);

    /**
     * Rules are applied from low to high specificity, so the more specific rule wins; equal
     * specificity keeps the order in which the rules were added.
     */
    public abstract int specificity();

    /**
     * The pseudo-class (e.g. "selected") that the declaration should use as view state, or null.
     */
    @Nullable
    public abstract String getPseudoClass();

    public static class Builder {
        @Nullable
        private final Class<? extends View> className;
        @Nullable
        private String elementId;
        private final List<String> classNames = new ArrayList<>();

        private Builder(@Nullable Class<? extends View> className) {
            this.className = className;
        }

        public static Builder sel() {
            return new Builder(null);
        }

        public static Builder sel(Class<? extends View> className) {
            return new Builder(className);
        }

        /**
         * Adds style classes; a subject must carry all of them.
         */
        public Builder c(String... classNames) {
            this.classNames.addAll(Arrays.asList(classNames));
            return this;
        }

        /**
         * Adds the style classes named by string resources.
         */
        public Builder c(Context context, int... classNameResIds) {
            for (int resId : classNameResIds) {
                classNames.add(context.getString(resId));
            }
            return this;
        }

        public Builder id(String elementId) {
            this.elementId = elementId;
            return this;
        }

        public Builder id(Context context, int elementIdResId) {
            return id(context.getString(elementIdResId));
        }

        public SimpleSelector<View> build() {
            return new SimpleSelector<View>(className, elementId, new ArrayList<>(classNames), null);
        }
    }
}
