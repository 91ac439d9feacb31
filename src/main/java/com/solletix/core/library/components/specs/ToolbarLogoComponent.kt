/*
 * Defines a full-width toolbar that shows a logo and a navigation icon. update first finds the
 * inner toolbar and, on first mount only, lets menuInitializer fill its menu. It then applies the
 * logo and its alpha, adds or removes the back arrow to match showBackButton, and marks the
 * toolbar for theming. Navigation clicks become OnClick events, and the returned disposable clears
 * that click listener.
 */
package com.solletix.core.library.components.specs

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.View
import android.widget.ImageView

import com.solletix.core.R
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.ui.Toolbar

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiConsumer

/**
 * A toolbar showing a logo and an optional back button.
 */
class ToolbarLogoComponent(
    identifier: String?,
    val logo: Drawable? = null,
    private val logoAlpha: Float = 1f,
    private val showBackButton: Boolean = false,
    private val menuInitializer: BiConsumer<Context, Menu>? = null,
    themingSelector: ((Context) -> SimpleSelector<out View>)? = null
) : Component<ToolbarLogoComponent, View>(
    identifier = identifier,
    viewConfiguration =
        ViewConfiguration(
            viewClass = ComponentViewClass.TOOLBAR_WITH_LOGO
        ),
    layoutParams = ComponentLayout.LINE,
    themingSelector = themingSelector
) {
    override fun update(view: View, previousComponent: ToolbarLogoComponent?) : Disposable? {
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)

        // The menu is filled only on first mount, so repeated updates do not add the same items
        // again.
        if(previousComponent == null) {
            menuInitializer?.accept(view.context, toolbar.menu)
        }
        // With no logo the image view is left unchanged.
        logo?.let {
            view.findViewById<ImageView>(R.id.toolbar_logo).apply {
                setImageDrawable(logo)
                alpha = logoAlpha
            }
        }

        // The icon is changed only when its presence disagrees with showBackButton. The back arrow
        // is not reassigned on every update, and an existing navigation icon is kept as it is.
        if(showBackButton && toolbar.navigationIcon == null) {
            toolbar.setNavigationIcon(R.drawable.back_arrow)
        } else if(!showBackButton && toolbar.navigationIcon != null) {
            toolbar.navigationIcon = null
        }

        // The toolbar is marked for theming on every update, after the navigation icon may have
        // changed.
        ThemingUtils.setNeedsTheme(toolbar)

        // The click listener is set on every update whether or not a back button is shown.
        toolbar.setNavigationOnClickListener {
            dispatchEvent(ComponentEvent.OnClick)
        }

        return Disposable.fromAction {
            toolbar.setNavigationOnClickListener(null)
        }
    }

    override fun getChildren(): Array<Component<*, *>> = emptyArray()
}
