/*
 * A concrete button built on the BUTTON view class, which adds only the allCaps setting. The
 * constructor is private, so create is the only way to make one, and it passes its arguments
 * through unchanged.
 */
package com.solletix.core.library.components.specs

import android.content.Context
import android.view.View
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.ui.Button

/**
 * A button with a label; [allCaps] shows the label in capitals.
 */
class ButtonComponent private constructor(
    identifier: String?,
    label: CharSequence,
    enabled: Boolean,
    layout: ComponentLayout,
    private val allCaps: Boolean,
    themingSelector: ((Context) -> SimpleSelector<out View>)?
) : AbstractButtonComponent<ButtonComponent, Button>(
    identifier, label, enabled, ViewConfiguration(viewClass = ComponentViewClass.BUTTON), layout, themingSelector
) {

    override fun updateButton(view: Button, previousSpec: ButtonComponent?) {
        // allCaps is applied when the view is new or the value differs from the previous spec. A
        // reused view with the same setting is left untouched.
        if (previousSpec == null || allCaps != previousSpec.allCaps) {
            view.setAllCaps(allCaps)
        }
    }

    companion object {
        @JvmStatic
        fun create(
            id: String?,
            label: String,
            enabled: Boolean,
            layout: ComponentLayout,
            allCaps: Boolean,
            themingSelector: ((Context) -> SimpleSelector<out View>)?
        ): ButtonComponent = ButtonComponent(id, label, enabled, layout, allCaps, themingSelector)
    }
}
