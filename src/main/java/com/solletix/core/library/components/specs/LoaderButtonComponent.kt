/*
 * Describes a loader button for the component tree. Id, label, enabled flag, layout and theming go
 * to AbstractButtonComponent with the LOADER_BUTTON view class, and this class adds a result info,
 * an optional leading icon and a hidden flag. updateButton applies these three to a LoaderButton,
 * and pushes the result info and icon only when they differ from the previous spec.
 */
package com.solletix.core.library.components.specs

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.ui.LoaderButton

/**
 * A button that shows a spinner while its action is loading ([resultInfo]), with an optional icon
 * before its label; a hidden button takes no space.
 */
class LoaderButtonComponent(
    id: String?,
    labelText: CharSequence,
    isEnabled: Boolean,
    val resultInfo: LoaderButton.ResultInfo,
    layout: ComponentLayout,
    val iconDrawable: Drawable?,
    val isHidden: Boolean,
    themingSelector: ((Context) -> SimpleSelector<out View>)?
) : AbstractButtonComponent<LoaderButtonComponent, LoaderButton>(
    id, labelText, isEnabled, ViewConfiguration(viewClass = ComponentViewClass.LOADER_BUTTON), layout, themingSelector
) {

    /**
     * With no previous spec every property is applied; after that only changed ones reach the
     * view.
     */
    override fun updateButton(view: LoaderButton, previousSpec: LoaderButtonComponent?) {
        if (previousSpec == null || resultInfo != previousSpec.resultInfo) {
            view.setResultInfo(resultInfo)
        }
        // The icon is compared by reference, so a separate but equal Drawable instance is set
        // again.
        if (previousSpec == null || iconDrawable !== previousSpec.iconDrawable) {
            val title = view.titleTextView
            title.setCompoundDrawablesRelativeWithIntrinsicBounds(iconDrawable, null, null, null)
            // The 8 dp gap between icon and label is turned into px: at density 2.75 this gives
            // round(22.0) = 22 px. Without an icon the gap is 0.
            title.compoundDrawablePadding =
                if (iconDrawable == null) 0 else Math.round(8 * view.resources.displayMetrics.density)
        }
        // Visibility is set on every update; GONE takes the button out of layout instead of
        // leaving an empty gap.
        view.visibility = if (isHidden) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * This factory passes no icon (null) and keeps the button shown (isHidden false).
         */
        @JvmStatic
        fun create(
            id: String?,
            label: String,
            enabled: Boolean,
            resultInfo: LoaderButton.ResultInfo,
            layout: ComponentLayout,
            themingSelector: ((Context) -> SimpleSelector<out View>)?
        ): LoaderButtonComponent = LoaderButtonComponent(id, label, enabled, resultInfo, layout, null, false, themingSelector)
    }
}
