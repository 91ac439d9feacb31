package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The grey skeleton of a product card shown while the product loads, with the loading shimmer.
 */
class ProductSkeletonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ShimmerFrameLayout(context, attrs) {

    init {
        setShimmer(DEFAULT_SHIMMER)
    }

    companion object {
        /** The shimmer of every loading product card. */
        @JvmField
        val DEFAULT_SHIMMER: Shimmer = Shimmer.AlphaHighlightBuilder()
            .setBaseAlpha(0.7f)
            .setHighlightAlpha(1f)
            .setDuration(1200L)
            .setAutoStart(true)
            .build()
    }
}
