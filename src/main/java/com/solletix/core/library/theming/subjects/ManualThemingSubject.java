/*
 * Builds a theming subject from selectors instead of a live view, so rules can be matched against
 * a described view. The last selector supplies the subject's class, style id and classes. Each
 * getParent() drops the last selector and asks the subclass, through newInstance, to wrap the
 * shorter list.
 */
package com.solletix.core.library.theming.subjects;

import android.view.View;

import androidx.annotation.Nullable;

import com.solletix.core.library.theming.selectors.SimpleSelector;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A subject described by selectors instead of a view. With a list, the last selector describes the
 * subject itself and the ones before it its ancestors, outermost first.
 */
public abstract class ManualThemingSubject implements ThemingSubject {

    private final List<SimpleSelector<? extends View>> selectors;

    public ManualThemingSubject(SimpleSelector<? extends View> selector) {
        this(Collections.<SimpleSelector<? extends View>>singletonList(selector));
    }

    /**
     * An empty list is rejected because self() reads the last element and would otherwise fail on
     * every query.
     */
    public ManualThemingSubject(List<SimpleSelector<? extends View>> selectors) {
        if (selectors.isEmpty()) {
            throw new IllegalArgumentException("a theming subject needs at least one selector");
        }
        this.selectors = selectors;
    }

    private SimpleSelector<? extends View> self() {
        return selectors.get(selectors.size() - 1);
    }

    protected abstract ThemingSubject newInstance(List<SimpleSelector<? extends View>> selectors);

    @Override
    public Class<? extends View> viewClass() {
        Class<? extends View> className = self().getClassName();
        // A selector without a class yields View.class. SimpleSelector matching uses
        // isAssignableFrom, so such a subject is matched only by selectors whose class is View or
        // null.
        return className != null ? className : View.class;
    }

    @Nullable
    @Override
    public ThemingSubject getParent() {
        // A single selector has no ancestor, so the walk up the hierarchy ends here.
        if (selectors.size() <= 1) {
            return null;
        }
        // For selectors [A, B, C] the parent is [A, B], its parent is [A], and then null. subList
        // is a view of the same list.
        return newInstance(selectors.subList(0, selectors.size() - 1));
    }

    @Nullable
    @Override
    public String styleId() {
        return self().getElementId();
    }

    @Override
    public Set<String> styleClasses() {
        // A new set is built on every call, so callers may change it without affecting the
        // selector.
        return new HashSet<>(self().getClassNames());
    }
}
