/*
 * A two-level lookup from a variation attribute, then one of its values, to that value's
 * ItemOptionState. getState returns the caller's fallback whenever either level has no entry.
 * Equality and hash come straight from the wrapped map, so two tables with the same entries are
 * equal.
 */
package com.solletix.core.viewmodels.configuration;

import com.solletix.core.models.catalog.products.attributes.VariationAttribute;
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValue;

import java.util.Map;

/**
 * The state of every value of every variation attribute, as far as the variants tell it.
 */
public class ConfigurableItemOptionStates {
    private final Map<VariationAttribute.Identifier, Map<VariationAttributeValue.Identifier, ConfigurableItemOption.ItemOptionState>> states;

    public ConfigurableItemOptionStates(Map<VariationAttribute.Identifier, Map<VariationAttributeValue.Identifier, ConfigurableItemOption.ItemOptionState>> states) {
        this.states = states;
    }

    /**
     * The recorded state of the value, or the fallback when none is recorded.
     */
    public ConfigurableItemOption.ItemOptionState getState(VariationAttribute.Identifier attribute, VariationAttributeValue.Identifier value, ConfigurableItemOption.ItemOptionState fallback) {
        // A missing attribute returns the fallback at once. A missing value, or a value mapped to
        // null, returns the fallback below. This gives null only when the fallback itself is null.
        Map<VariationAttributeValue.Identifier, ConfigurableItemOption.ItemOptionState> valueStates = states.get(attribute);
        if (valueStates == null) {
            return fallback;
        }
        ConfigurableItemOption.ItemOptionState state = valueStates.get(value);
        return state != null ? state : fallback;
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends on the map's contents, not on which Map class holds them.
        return o instanceof ConfigurableItemOptionStates && states.equals(((ConfigurableItemOptionStates) o).states);
    }

    @Override
    public int hashCode() {
        return states.hashCode();
    }
}
