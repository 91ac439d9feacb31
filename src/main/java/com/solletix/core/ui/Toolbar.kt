package com.solletix.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.solletix.core.library.resources.Resources
import javax.inject.Inject

/**
 * A toolbar with its own title view; subclasses build their content in [init].
 */
open class Toolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : androidx.appcompat.widget.Toolbar(context, attrs) {

    @Inject
    lateinit var resources: Resources

    var titleText: TextView? = null

    init {
        init()
    }

    open fun init() {
        titleText = TextView(context)
        addView(titleText)
    }
}
