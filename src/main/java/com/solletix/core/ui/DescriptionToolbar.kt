/*
 * Builds a toolbar whose centre holds two single-line, end-ellipsized labels stacked vertically,
 * with a description line above the title. All views are created in the overridden init. It
 * injects dependencies, styles the description through theme identifiers, sets a back-navigation
 * content description and then attaches the views.
 */
package com.solletix.core.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.solletix.core.SolletixApplication
import com.solletix.core.R
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.views.util.ViewUtils

/**
 * Custom Toolbar to set a title and a description for a screen.
 */
class DescriptionToolbar @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null) : Toolbar(context, attrs) {

    var descriptionTitleText: DescriptionTextView? = null

    override fun init() {
        // Injection is skipped in the layout editor, where the application component is not
        // available.
        if (!isInEditMode) {
            SolletixApplication.getComponent().inject(this)
        }

        val descriptionContainer = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {

                // A 12dp right margin keeps the labels clear of the toolbar's end edge.
                setMargins(0, 0, ViewUtils.dpToPx(12f), 0)
            }

            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }

        titleText = TextView(context).apply {
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            setPadding(0, 0, 0, 0)
            gravity = Gravity.CENTER
        }

        descriptionTitleText = DescriptionTextView(context).apply {
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            setPadding(0, 0, 0, 0)
            gravity = Gravity.CENTER
        }

        // Two theme styles are applied to the same view in turn, toolbar-description first and
        // paragraph second.
        descriptionTitleText?.let { ThemingUtils.style(it).c(context, R.string.theme_identifier_class_toolbar_description) }
        descriptionTitleText?.let { ThemingUtils.style(it).c(context, R.string.theme_identifier_class_paragraph) }

        setNavigationContentDescription(resources.getString(R.string.action_back))

        addView(descriptionContainer)
        // Adding the description before the title places it above the title in the vertical
        // container.
        descriptionContainer.addView(descriptionTitleText)
        descriptionContainer.addView(titleText)
    }
}
