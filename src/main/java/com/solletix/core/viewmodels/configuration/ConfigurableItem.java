package com.solletix.core.viewmodels.configuration;

import com.solletix.core.util.Optional;

import io.reactivex.rxjava3.core.Observable;

/**
 * Something the customer chooses a value for before buying, e.g. a size.
 */
public interface ConfigurableItem {
    String getTitle();

    String getId();

    /**
     * The name of the chosen value; empty while none is chosen.
     */
    Observable<Optional<String>> getValueString();

    /**
     * The state of the chosen value.
     */
    Observable<ConfigurableItemOption.ItemOptionState> getState();

    /**
     * Whether choosing a value changes how the product looks (e.g. a colour, not a size).
     */
    Boolean isAppearanceAffecting();
}
