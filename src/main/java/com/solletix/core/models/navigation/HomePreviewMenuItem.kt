package com.solletix.core.models.navigation

import com.solletix.core.R
import com.solletix.core.library.resources.Resources

/**
 * The menu entry that opens a preview of the home wall.
 */
class HomePreviewMenuItem(resources: Resources) : MenuItem {
    override val id: String = ID
    override val title: String = resources.getString(R.string.menu_home_wall_preview_title)

    companion object {
        const val ID = "home_wall_preview"
    }
}
