/*
 * Stores theming metadata on views as tags under dedicated resource ids: a style id, an
 * insertion-ordered set of style classes, a needs-theme flag and a leaf flag. Setting the id or
 * actually changing the classes raises the needs-theme flag. themeIfNeeded hands a view to the
 * theming engine only while that flag is up or has never been set. StyleBuilder chains class and
 * id calls on a single view.
 */
package com.solletix.core.library.theming.utils;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;
import com.solletix.core.R;
import com.solletix.core.library.theming.ThemingEngine;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Style ids and style classes of views, kept in view tags, and the flags that drive when a view is
 * themed.
 */
public class ThemingUtils {

    private ThemingUtils() {
    }

    @Nullable
    public static String getStyleId(View view) {
        Object id = view.getTag(R.id.theming_style_id);
        // A tag of any other type reads as no style id.
        return id instanceof String ? (String) id : null;
    }

    public static void setStyleId(View view, @Nullable String styleId) {
        view.setTag(R.id.theming_style_id, styleId);
    }

    /**
     * Null when the view has no style classes.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static Set<String> getStyleClasses(View view) {
        Object classes = view.getTag(R.id.theming_style_classes);
        // Callers get a read-only view over the live set. Later additions show through it, but it
        // cannot be modified through it.
        return classes instanceof Set ? Collections.unmodifiableSet((Set<String>) classes) : null;
    }

    @SuppressWarnings("unchecked")
    private static Set<String> mutableStyleClasses(View view) {
        Object classes = view.getTag(R.id.theming_style_classes);
        if (classes instanceof Set) {
            return (Set<String>) classes;
        }
        // Created on first write. LinkedHashSet keeps classes in the order they were first added
        // and ignores duplicates.
        Set<String> created = new LinkedHashSet<>();
        view.setTag(R.id.theming_style_classes, created);
        return created;
    }

    public static void addStyleClass(@Nullable View view, String styleClass) {
        if (view == null) {
            return;
        }
        // Set.add returns false for a class already present, so re-adding it does not mark the
        // view for theming again.
        if (mutableStyleClasses(view).add(styleClass)) {
            setNeedsTheme(view);
        }
    }

    public static void addStyleClasses(View view, String[] styleClasses) {
        // addAll reports a change if any one class was new, so a single new class among duplicates
        // still marks the view.
        if (mutableStyleClasses(view).addAll(Arrays.asList(styleClasses))) {
            setNeedsTheme(view);
        }
    }

    public static void removeStyleClass(@Nullable View view, String styleClass) {
        if (view == null) {
            return;
        }
        // Removing a class the view does not have leaves the flag untouched. On a view with no
        // classes, an empty set tag is still created first.
        if (mutableStyleClasses(view).remove(styleClass)) {
            setNeedsTheme(view);
        }
    }

    public static StyleBuilder style(View view) {
        return new StyleBuilder(view);
    }

    /**
     * Marks the view as changed since it was last themed.
     */
    public static void setNeedsTheme(View view) {
        setNeedsTheme(view, true);
    }

    public static void setNeedsTheme(View view, boolean needsTheme) {
        view.setTag(R.id.theming_needs_theme, needsTheme);
    }

    /**
     * A view never themed counts as needing a theme.
     */
    public static boolean needsTheme(View view) {
        Object needsTheme = view.getTag(R.id.theming_needs_theme);
        // No tag, or a tag of another type, reads as true. Only an explicit false skips theming.
        return !(needsTheme instanceof Boolean) || (Boolean) needsTheme;
    }

    /**
     * A theming leaf is themed itself, but its children are left alone.
     */
    public static void setIsThemingLeaf(View view, boolean isLeaf) {
        view.setTag(R.id.theming_is_leaf, isLeaf);
    }

    public static boolean isThemingLeaf(View view) {
        // Only an explicit true counts. No tag, or a tag of another type, means not a leaf.
        return Boolean.TRUE.equals(view.getTag(R.id.theming_is_leaf));
    }

    public static void themeIfNeeded(ThemingEngine themingEngine, @Nullable View view) {
        // Null views and views flagged false are skipped. This method does not clear the flag
        // itself.
        if (view != null && needsTheme(view)) {
            themingEngine.themeView(view);
        }
    }

    /**
     * Gives the snackbar's action button its theme class, so snackbar rules reach it.
     */
    public static void makeThemable(@Nullable Context context, @Nullable Snackbar snackbar) {
        if (context == null || snackbar == null) {
            return;
        }
        // Looks the action button up by the Material library's id. If it is not found,
        // addStyleClass receives null and returns without change.
        View action = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action);
        addStyleClass(action, context.getString(R.string.theme_identifier_snackbar_action_button));
    }

    public static class StyleBuilder {
        private final View view;

        StyleBuilder(View view) {
            this.view = view;
        }

        /**
         * Resolves each string resource through the given context and adds it as a class. The view
         * is marked for each class that was newly added.
         */
        public StyleBuilder c(Context context, @StringRes int... classNameResIds) {
            for (int resId : classNameResIds) {
                addStyleClass(view, context.getString(resId));
            }
            return this;
        }

        public StyleBuilder c(@StringRes int... classNameResIds) {
            return c(view.getContext(), classNameResIds);
        }

        public StyleBuilder c(String... classNames) {
            addStyleClasses(view, classNames);
            return this;
        }

        public StyleBuilder addClass(@StringRes int classNameResId) {
            return c(classNameResId);
        }

        public StyleBuilder id(@StringRes int styleIdResId) {
            // Setting an id marks the view every time, even when the id is unchanged. Class
            // changes, by contrast, mark it only when the set actually changes.
            setStyleId(view, view.getContext().getString(styleIdResId));
            setNeedsTheme(view);
            return this;
        }

        public StyleBuilder id(String styleId) {
            setStyleId(view, styleId);
            setNeedsTheme(view);
            return this;
        }
    }
}
