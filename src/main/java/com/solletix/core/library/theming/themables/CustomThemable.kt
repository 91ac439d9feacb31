package com.solletix.core.library.theming.themables

/**
 * A themable with properties of its own, set from HCSS custom declarations by name.
 */
interface CustomThemable {
    val customProperties: List<CustomThemableProperty>
}
