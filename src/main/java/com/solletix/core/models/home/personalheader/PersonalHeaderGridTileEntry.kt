package com.solletix.core.models.home.personalheader

import com.solletix.core.models.home.GridTileEntry
import com.solletix.core.models.home.Tile

/**
 * The grid entry of the personal header tile (greeting and avatar). It is placed like any grid
 * tile; the home wall starts flush with the top when it opens the first row.
 */
class PersonalHeaderGridTileEntry(
    tile: Tile,
    left: Int = 0,
    top: Int = 0,
    width: Int = 12,
    height: Int = 0
) : GridTileEntry(tile, left, top, width, height)
