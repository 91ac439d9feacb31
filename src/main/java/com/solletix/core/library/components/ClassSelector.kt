package com.solletix.core.library.components

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.solletix.core.library.theming.selectors.Selector
import com.solletix.core.library.theming.selectors.SimpleSelector

/**
 * A theming selector of the style classes named by the string resources, for component specs.
 */
fun classSelector(@StringRes vararg classNames: Int): (Context) -> SimpleSelector<out View> =
    { context -> Selector.Builder.sel().c(context, *classNames).build() }
