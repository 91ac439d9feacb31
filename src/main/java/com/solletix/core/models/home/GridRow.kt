package com.solletix.core.models.home

/**
 * One row of the home wall's 12-column grid, with the tiles placed in it. The height counts grid
 * spans; by default it reaches the lowest bottom (top + height) of its grid tiles, and a row
 * without grid tiles is one span high.
 */
class GridRow(
    val tileEntries: List<TileEntry>,
    val height: Int = tileEntries.filterIsInstance<GridTileEntry>().maxOfOrNull { it.top + it.height } ?: 1
)
