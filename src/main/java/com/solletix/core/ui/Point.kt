package com.solletix.core.ui

/**
 * A position in pixels.
 */
data class Point(val x: Float, val y: Float)
