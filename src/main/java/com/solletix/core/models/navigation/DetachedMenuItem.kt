package com.solletix.core.models.navigation

/**
 * A menu item made up for a page that has no place in the menu tree.
 */
data class DetachedMenuItem(
    override val id: String,
    override val title: String,
) : MenuItem
