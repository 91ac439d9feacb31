/*
 * Helps accessibility in three ways: it moves screen-reader focus onto a view so it is read out,
 * it builds a spoken label from a component name and a checked or unchecked state, and it sets a
 * view's content description to a spoken price. All three are stateless companion functions. The
 * two that build text read strings through the Resources object the caller passes in.
 */
package com.solletix.core.library.util

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.StringRes
import com.solletix.core.R
import com.solletix.core.library.resources.Resources

class AccessibilityHelper {

    enum class State {
        CHECKED,
        NOT_CHECKED
    }

    companion object {

        /**
         * A null view is ignored. The view is first made focusable and important for
         * accessibility, and only then are the focus event and focus action sent, so the view is
         * able to take focus and be read out.
         */
        fun focusAndReadOutView(view: View?) {
            view ?: return

            view.apply {
                isFocusable = true
                importantForAccessibility =  View.IMPORTANT_FOR_ACCESSIBILITY_YES
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }

        /**
         * Joins the component's text and the state text with one space, for example the name
         * string followed by the checked string.
         */
        fun contentDescriptionWithState(resources: Resources, @StringRes componentName: Int, state: State): String {
            val elementStringDescription = resources.getString(componentName)
            val elementStateDescription =
                when(state) {
                    State.CHECKED -> resources.getString(R.string.content_description_button_checked)
                    State.NOT_CHECKED -> resources.getString(R.string.content_description_button_not_checked)
                }
            return "$elementStringDescription $elementStateDescription"
        }

        fun formatPriceForAccessibility(
            view: View,
            resources: Resources,
            currency: String?,
            effectivePrice: String?,
            originalPrice: String?
        ) {
            // A null currency becomes an empty string, which leaves a trailing space after the
            // amount, so "9.99" is spoken as "9.99 ".
            val currencyString = currency ?: ""

            // Equal non-null prices get the single-price description. Two null prices go to the
            // else branch and return there without setting anything.
            if(effectivePrice == originalPrice && effectivePrice != null) {
                view.contentDescription = resources.getString(
                        R.string.content_description_effective_price,
                        "$effectivePrice $currencyString"
                    )
            } else {
                // When the prices differ, both are needed. If either one is null or empty, the
                // view keeps whatever content description it already had.
                if (effectivePrice.isNullOrEmpty())  {
                    return
                }

                if (originalPrice.isNullOrEmpty())  {
                    return
                }

                view.contentDescription = resources.getString(
                    R.string.content_description_effective_and_orginal_price,
                    "$effectivePrice $currencyString",
                    "$originalPrice $currencyString"
                )
            }
        }

    }
}
