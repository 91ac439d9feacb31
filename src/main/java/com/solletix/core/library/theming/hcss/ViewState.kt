/*
 * Pairs each view state with a drawable state set from StatefulColorUtils through an abstract
 * method that each constant overrides: NORMAL gets the empty set, HIGHLIGHTED the pressed set, and
 * DISABLED and SELECTED their own sets.
 */
package com.solletix.core.library.theming.hcss

import com.solletix.core.library.util.StatefulColorUtils

enum class ViewState {
    NORMAL {
        override fun toDrawableAttributes(): IntArray = StatefulColorUtils.EMPTY_STATE_SET
    },
    HIGHLIGHTED {
        override fun toDrawableAttributes(): IntArray = StatefulColorUtils.PRESSED_STATE_SET
    },
    DISABLED {
        override fun toDrawableAttributes(): IntArray = StatefulColorUtils.DISABLED_STATE_SET
    },
    SELECTED {
        override fun toDrawableAttributes(): IntArray = StatefulColorUtils.SELECTED_STATE_SET
    };

    abstract fun toDrawableAttributes(): IntArray
}
