package com.solletix.core.library.theming.subjects;

import android.view.View;

import androidx.annotation.Nullable;

import com.solletix.core.library.theming.themables.Themable;

import java.util.Set;

/**
 * Something theming rules are matched against: a view class, a style id, style classes and a
 * parent, plus the themable the matched declarations are applied to.
 */
public interface ThemingSubject {

    Class<? extends View> viewClass();

    @Nullable
    ThemingSubject getParent();

    @Nullable
    String styleId();

    Set<String> styleClasses();

    Themable themable();
}
