package com.solletix.core.models.home

/**
 * One row of the home wall's 12-column grid, with the tiles placed in it.
 */
class GridRow(val tileEntries: List<TileEntry>)
