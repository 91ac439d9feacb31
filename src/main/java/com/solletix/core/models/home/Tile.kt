package com.solletix.core.models.home

import androidx.annotation.IntDef

/**
 * A basic representation of a tile on the homescreen. A tile contains a viewType and optionally
 * an external id, a [LinkedResource], which describes what should be presented when a user interacts
 * with the tile and it optionally contains accessibility text. Subclasses of [Tile] are generally
 * representing their visual representation on the homescreen.
 */
abstract class Tile(
    @ViewType @JvmField val viewType: Int,
    @JvmField val id: String?,
    @JvmField val resource: LinkedResource?,
    @JvmField val accessibilityText: String?
) {

    /**
     * Limits viewType to these constants. Any new view type must be added both here and to the
     * companion.
     */
    @IntDef(
        VIDEO,
        IMAGE,
        PERSONAL_HEADER,
        LOOKBOOK,
        PRODUCT_LIST,
        STORY_IMAGE,
        STORY_VIDEO
    )
    /**
     * SOURCE retention means this is only a lint check, and any Int is still accepted at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ViewType

    /**
     * The values must stay distinct, since viewType is matched against them.
     */
    companion object {
        const val IMAGE = 0
        const val VIDEO = 1
        const val LOOKBOOK = 2
        const val PRODUCT_LIST = 3
        const val STORY_IMAGE = 4
        const val STORY_VIDEO = 5
        const val PERSONAL_HEADER = 6
    }
}
