/*
 * Chooses pixel sizes for requesting images. A target width is derived from the device screen
 * width and snapped to the nearest entry of a fixed sorted width list. It is then paired with a
 * height of width times the aspect ratio. Each public method returns a two-element array holding
 * width, then height.
 */
package com.solletix.core.util

import android.content.Context
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

class SizeHelper {
    enum class ImagePlacement {
        CATALOG,
        HORIZONTAL_LIST,
        FULL_SCREEN,
        CONFIGURATION_ITEM_OPTION,
        PDV_HORIZONTAL_LIST,
        LOOKBOOK_VIDEO
    }

    companion object {

        /**
         * Sorted ascending because the nearest-width search stops at the first step that does not
         * get closer.
         */
        private val availableWidths =
            intArrayOf(184, 276, 518, 777, 1024, 2048, 3072, 1050, 1575, 682, 1365)
                .sortedArray()
        private val catalogWidths =
            intArrayOf(750, 1125, 828, 1242).sortedArray()


        fun imageSizeForCatalog(
            context: Context,
            aspectRatio: Double,
            columnWidthRatio: Double,
            isTwoColumnChild: Boolean
        ): IntArray {
            var width = screenWidth(context)
            if (isTwoColumnChild) {
                width /= 2
            }
            // Snapping happens before the column ratio is applied, so the result need not be in
            // the list. For example, a 1080 px screen snaps to 1125, and a ratio of 0.5 gives 563.
            width = getAvailableWidthForIntendedWidth(width, catalogWidths)
            width = (width * columnWidthRatio).roundToInt()
            val height = (width * aspectRatio).roundToInt()

            return intArrayOf(width, height)
        }

        fun imageSizeSquared(context: Context): IntArray {
            val width =
                getAvailableWidthForIntendedWidth(screenWidth(context), availableWidths)
            return intArrayOf(width, width)
        }

        fun imageSize(
            context: Context,
            imagePlacement: ImagePlacement,
            aspectRatio: Double
        ): IntArray {
            // Fraction of the screen width that the image is meant to fill before snapping.
            val sizeMultiplier = when (imagePlacement) {
                ImagePlacement.CATALOG -> 0.5f
                ImagePlacement.HORIZONTAL_LIST -> 0.5f
                ImagePlacement.FULL_SCREEN -> 1.0f
                ImagePlacement.CONFIGURATION_ITEM_OPTION -> 0.165f
                ImagePlacement.PDV_HORIZONTAL_LIST -> 0.35f
                ImagePlacement.LOOKBOOK_VIDEO -> 0.165f
                else -> 0.5f
            }
            val width = getAvailableWidthForIntendedWidth(
                (sizeMultiplier * screenWidth(context)).toInt(),
                availableWidths
            )
            val height = (width * aspectRatio).roundToInt()
            return intArrayOf(width, height)
        }

        /**
         * Walking the ascending list, the distance shrinks until the nearest width and then grows,
         * so the loop breaks at the first non-improvement. A tie keeps the smaller width, and an
         * empty list returns the intended width unchanged. For example, 540 against 184, 276, 518,
         * 682 gives diffs 356, 264, 22, 142, so the result is 518.
         */
        private fun getAvailableWidthForIntendedWidth(
            intendedImageWidth: Int,
            availableWidths: IntArray
        ): Int {
            val numWidths = availableWidths.size
            var bestWidth = intendedImageWidth
            var shortestDiff = Int.MAX_VALUE
            for (i in 0 until numWidths) {
                val aw = availableWidths[i]
                val adiff = (intendedImageWidth - aw).absoluteValue
                if (adiff >= shortestDiff) break
                shortestDiff = adiff
                bestWidth = aw
            }
            return bestWidth
        }

        private fun screenWidth(context: Context): Int {
            return context.resources.displayMetrics.widthPixels
        }
    }
}
