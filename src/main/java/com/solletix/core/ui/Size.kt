package com.solletix.core.ui

/**
 * A size in pixels; either side may be ViewGroup.LayoutParams.WRAP_CONTENT.
 */
data class Size(val width: Int, val height: Int)
