package com.solletix.core.models.navigation

/**
 * The menu entry of the home wall.
 */
data class HomeMenuItem(
    override val id: String,
    override val title: String,
) : MenuItem
