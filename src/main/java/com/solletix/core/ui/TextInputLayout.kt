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
     * Marks the field as invalid (error state) or valid; the message is set by [setErrorText].
     */
    fun setHasError(hasError: Boolean) {
        isErrorEnabled = hasError
        if (!hasError) {
            error = null
        }
    }

    fun setErrorText(text: CharSequence?) {
        error = if (isErrorEnabled && !text.isNullOrEmpty()) text else null
    }

    /**
     * A helper text under the field; null or empty hides it.
     */
    fun setHelper(text: CharSequence?) {
        isHelperTextEnabled = !text.isNullOrEmpty()
        helperText = text
    }
}
