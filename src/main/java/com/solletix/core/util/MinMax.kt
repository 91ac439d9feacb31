package com.solletix.core.util

/**
 * An inclusive range of whole numbers, e.g. a price range 10..50.
 */
data class MinMax(val min: Int, val max: Int)
