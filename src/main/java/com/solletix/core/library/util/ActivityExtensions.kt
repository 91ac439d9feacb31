/*
 * Shows a message as a long Snackbar whose own content is replaced by an inflated custom toast
 * layout. The layout is filled with the text and, only for errors, a white-tinted error icon. The
 * Snackbar layout is then cleared of its background, padding, elevation and children, so only the
 * custom view appears. It sits above a bottom margin equal to the snackbar minimum height
 * dimension.
 */
package com.solletix.core.library.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.solletix.core.R

object ActivityExtensions {
    fun Activity.showCustomToast(message: String, isError: Boolean? = false) {
        // A blank or whitespace-only message shows nothing at all.
        if (message.isNotBlank()) {
            // attachToRoot is false, so the container only supplies layout params. The view is
            // attached to the Snackbar further down.
            val view: View = layoutInflater.inflate(
                R.layout.layout_error_toast,
                findViewById<ViewGroup>(R.id.root_toast_container),
                false
            )
            val errorText: TextView = view.findViewById<TextView>(R.id.error_text)
            val errorIcon: ImageView = view.findViewById<ImageView>(R.id.error_icon)
            errorText.text = message
            // isError is nullable, and null is treated the same as false.
            if (isError == true) {
                errorIcon.visibility = View.VISIBLE
                errorIcon.setImageResource(R.drawable.checkout_error_icon)
                errorIcon.setColorFilter(Color.WHITE)
            } else {
                errorIcon.visibility = View.GONE
            }

            // The text is empty because the default message view is removed below. The Snackbar is
            // anchored to the activity's content view.
            val snackbar = Snackbar.make(findViewById(android.R.id.content), "", Snackbar.LENGTH_LONG)
            // If the Snackbar view is not a SnackbarLayout, no custom view is added, and an empty
            // default Snackbar is still shown.
            val snackbarLayout = snackbar.view as? Snackbar.SnackbarLayout
            if (snackbarLayout != null) {
                snackbarLayout.setBackgroundColor(Color.TRANSPARENT)

                val params = snackbarLayout.layoutParams as? FrameLayout.LayoutParams
                params?.setMargins(
                    0, 0, 0,
                    snackbarLayout.resources
                        .getDimension(R.dimen.snackbar_minimum_height)
                        .toInt()
                )

                snackbarLayout.setPadding(0, 0, 0, 0)
                snackbarLayout.elevation = 0f
                // Removes the default message and action views before the custom view is inserted
                // at index 0.
                snackbarLayout.removeAllViews()
                snackbarLayout.addView(view, 0)
            }
            snackbar.show()
        }
    }
}
