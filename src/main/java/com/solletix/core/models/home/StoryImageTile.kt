/*
 * Image tile that adds a message and a button title, passing STORY_IMAGE and the other values to
 * BaseImageTile.
 */
package com.solletix.core.models.home

class StoryImageTile(
    id: String?,
    resource: LinkedResource?,
    imageUrl: String?,
    title: String?,
    val message: String?,
    val buttonTitle: String?,
    parallax: Boolean,
    accessibilityText: String?
)
    : BaseImageTile(Tile.STORY_IMAGE, id, resource, imageUrl, title, parallax, accessibilityText)
