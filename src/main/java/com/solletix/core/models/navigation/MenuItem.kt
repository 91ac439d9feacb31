package com.solletix.core.models.navigation

/**
 * An entry of the catalog menu tree.
 */
interface MenuItem {
    val id: String
    val title: String

    /**
     * The key that finds this item again through the menu providers.
     */
    val identifier: Identifier
        get() = Identifier(id)

    data class Identifier(val id: String)
}
