package com.solletix.core.ui

import android.content.Context
import android.util.AttributeSet

/**
 * The app's text input field.
 */
open class TextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : com.google.android.material.textfield.TextInputLayout(context, attrs) {

    /**
     * Marks the field as invalid (error state, with a blank message until [setErrorText] gives one)
     * or valid.
     */
    fun setHasError(hasError: Boolean) {
        isErrorEnabled = hasError
        error = if (hasError) " " else null
    }

    fun setErrorText(text: CharSequence?) {
        if (isErrorEnabled && !text.isNullOrEmpty()) error = text
    }

    /**
     * A helper text under the field; null or empty hides it.
     */
    fun setHelper(text: CharSequence?) {
        isHelperTextEnabled = !text.isNullOrEmpty()
        helperText = text
    }
}
