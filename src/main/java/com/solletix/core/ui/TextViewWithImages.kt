package com.solletix.core.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solletix.core.SolletixApplication
import com.solletix.core.library.resources.Resources

/**
 * A text view whose text may hold images: each "[img src=name/]" is replaced by the store's
 * drawable of that asset name, sized to the text's line height. An unknown name stays as text.
 */
class TextViewWithImages @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    @get:JvmName("getStoreResources")
    lateinit var resources: Resources

    init {
        SolletixApplication.getComponent().inject(this)
        text = text
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // The first call comes from the super constructor, before injection.
        if (!this::resources.isInitialized || text == null) {
            super.setText(text, type)
            return
        }
        super.setText(withImages(text), BufferType.SPANNABLE)
    }

    private fun withImages(text: CharSequence): Spannable {
        val builder = SpannableStringBuilder(text)
        val size = lineHeight
        // Replace from the end, so earlier match positions stay valid.
        for (match in IMAGE_TAG.findAll(text).toList().asReversed()) {
            val drawable = resources.getDrawable(match.groupValues[1]) ?: continue
            val width = if (drawable.intrinsicHeight > 0) drawable.intrinsicWidth * size / drawable.intrinsicHeight else size
            drawable.setBounds(0, 0, width, size)
            builder.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), match.range.first, match.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    companion object {
        private val IMAGE_TAG = Regex("\\[img src=([A-Za-z0-9_]+)/\\]")
    }
}
