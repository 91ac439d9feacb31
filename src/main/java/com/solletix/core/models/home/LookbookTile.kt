package com.solletix.core.models.home

import com.solletix.core.models.lookbooks.Look

/***
 * @param look Instance of the look this tile relates to, or null.
 * @param imageUrl Url of the image to be shown for the look.
 */
class LookbookTile(
    id: String?,
    resource: LinkedResource?,
    var look: Look?,
    var imageUrl: String,
    accessibilityText: String?
) : Tile(Tile.LOOKBOOK, id, resource, accessibilityText)
