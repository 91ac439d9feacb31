package com.solletix.core.ui

import com.solletix.core.jsonmodels.Home_wall

/**
 * A classic home wall has no side margin and square tile corners, as HomeWallLayoutManager
 * decides it; a missing size counts as 0.
 */
val Home_wall.isClassicLayout: Boolean
    get() = (horizontal_margin ?: 0.0) == 0.0 && (tile_corner_radius ?: 0.0) == 0.0
