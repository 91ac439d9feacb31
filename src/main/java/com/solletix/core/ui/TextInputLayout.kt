package com.solletix.core.ui

import android.content.Context
import android.util.AttributeSet

/**
 * The app's text input field.
 */
open class TextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : com.google.android.material.textfield.TextInputLayout(context, attrs)
