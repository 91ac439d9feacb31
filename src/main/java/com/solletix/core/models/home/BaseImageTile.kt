package com.solletix.core.models.home

/**
 * A home wall tile that shows an image with an optional title; parallax moves the image while
 * the wall scrolls.
 */
open class BaseImageTile(
    @Tile.ViewType viewType: Int,
    id: String?,
    resource: LinkedResource?,
    val imageUrl: String?,
    val title: String?,
    val parallax: Boolean,
    accessibilityText: String?
) : Tile(viewType, id, resource, accessibilityText)
