/*
 * Lets FilterButton views take all button theming from ButtonThemable, with nothing added.
 */
package com.solletix.core.library.theming.themables;

import com.solletix.core.ui.FilterButton;

public class FilterButtonThemable extends ButtonThemable<FilterButton> {
    public FilterButtonThemable(FilterButton view) {
        super(view);
    }
}
