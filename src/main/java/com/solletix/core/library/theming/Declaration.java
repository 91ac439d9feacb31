package com.solletix.core.library.theming;

import com.solletix.core.library.theming.themables.Themable;

/**
 * The body of a theming rule: what to do with the themable of a matched view.
 */
public interface Declaration<T extends Themable> {
    void call(T themable);
}
