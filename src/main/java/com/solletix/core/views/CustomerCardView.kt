package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solletix.core.R
import com.solletix.core.views.util.ViewUtils

/**
 * The customer's loyalty card: logo, title row and barcode with its text. The store hub moves it
 * in and out of its app bar; the companion holds the space the card and its lines take there, in
 * pixels.
 */
class CustomerCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.customer_card_view, this, true)
    }

    companion object {
        /** Where the card sits (its translation) while the app bar is expanded. */
        @JvmField
        val APP_BAR_EXPANDED_CARD_OFFSET_Y: Int = -ViewUtils.dpToPx(100)

        /** The height the card itself takes. */
        @JvmField
        val CARD_RESERVED_SPACE: Int = ViewUtils.dpToPx(200)

        /** The space kept below the title when there is no card. */
        @JvmField
        val DEFAULT_RESERVED_SPACE: Int = ViewUtils.dpToPx(16)

        /** The height of the membership level line. */
        @JvmField
        val LOYALTY_LINE_RESERVED_SPACE: Int = ViewUtils.dpToPx(24)

        /** The margin above the membership level line. */
        @JvmField
        val LOYALTY_LINE_RESERVED_MARGIN_SPACE: Int = ViewUtils.dpToPx(8)

        /** How far the barcode slides down while the card is collapsed. */
        @JvmField
        val HIDDEN_CARD_BARCODE_OFFSET_Y: Float = ViewUtils.dpToPxF(48f)
    }
}
