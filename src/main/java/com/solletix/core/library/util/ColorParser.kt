/*
 * Converts RGBA values into a packed Android colour int, taking colour channels from 0 to 255 and
 * alpha from 0 to 1. List input is range-checked first.
 */
package com.solletix.core.library.util

import android.graphics.Color
import kotlin.math.ceil

class ColorParser : Color() {
    companion object {
        fun parseRGBA(red: Int, green: Int, blue: Int, alpha: Float): Int {
            // Alpha is scaled to 0–255 and rounded up, so 0.5 gives ceil(127.5) = 128.
            return argb((ceil(alpha.toDouble() * 255)).toInt(), red, green, blue)
        }

        /**
         * Returns null for a null list, for any channel outside 0–255, or for alpha outside 0–1.
         * Channels are truncated by toInt, so 255.9 passes as 255. A list shorter than four
         * elements throws.
         */
        fun parseListRGBA(rgba: List<Double>?): Int? {
            rgba?.let {
                for(i in 0..2) {
                    val e = rgba[i].toInt()
                    if (e < 0 || e >= 256) {
                        return null
                    }
                }
                val a = rgba[3].toFloat()
                if (a !in 0f..1f) {
                    return null
                }
            } ?:
            return null

            return parseRGBA(rgba[0].toInt(), rgba[1].toInt(), rgba[2].toInt(), rgba[3].toFloat())
        }
    }
}
