package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.solletix.core.library.stores.StoreTheme
import javax.inject.Inject

/**
 * Lays annotations (labels, badges) over a product image.
 */
open class ProductAnnotationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var storeTheme: StoreTheme

    /**
     * The direction annotations move in when something covers them.
     */
    enum class ObstructionResolutionAxis {
        HORIZONTAL,
        VERTICAL
    }

    /**
     * Where an annotation sits over the image: gravity and margins, as in a FrameLayout.
     */
    class LayoutParams(width: Int, height: Int) : FrameLayout.LayoutParams(width, height)
}
