package com.solletix.core.ui

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.solletix.core.SolletixApplication
import com.solletix.core.util.CrashReporter

/**
 * A text view that shrinks its text, one pixel at a time down to minTextSize, until the text fits
 * its width in maxLines lines. Text that does not fit even then stays at minTextSize, and the
 * failure is reported once per text.
 */
class AutoResizeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    lateinit var crashReporter: CrashReporter

    private val maxTextSize: Float = textSize
    var minTextSize: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_MIN_SP, resources.displayMetrics)
    private var reportedText: CharSequence? = null

    init {
        SolletixApplication.getComponent().inject(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val available = MeasureSpec.getSize(widthMeasureSpec) - compoundPaddingLeft - compoundPaddingRight
        if (available > 0 && text.isNotEmpty()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, fittingSize(available))
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /** The largest size from maxTextSize down to minTextSize at which the text fits. */
    fun fittingSize(availableWidth: Int): Float {
        val lines = if (maxLines in 1 until Int.MAX_VALUE) maxLines else 1
        val paint = TextPaint(paint)
        var size = maxTextSize
        while (size > minTextSize) {
            paint.textSize = size
            if (fits(paint, availableWidth, lines)) return size
            size -= 1f
        }
        paint.textSize = minTextSize
        if (!fits(paint, availableWidth, lines) && reportedText != text) {
            reportedText = text
            crashReporter.reportNonFatal(IllegalStateException("Text does not fit at the minimum size: \"$text\""))
        }
        return minTextSize
    }

    private fun fits(paint: TextPaint, width: Int, lines: Int): Boolean {
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .build()
        return layout.lineCount <= lines && (0 until layout.lineCount).all { layout.getLineWidth(it) <= width }
    }

    companion object {
        const val DEFAULT_MIN_SP = 8f
    }
}
