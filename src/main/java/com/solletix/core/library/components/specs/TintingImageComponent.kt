/*
 * Describes an image leaf component shown in an AppCompatImageView. Its drawable is given as a
 * resource id, and its theming selector is passed through as function. update sets the image
 * resource only when the id differs from the previous spec's, so an unchanged image is not set
 * again on each update.
 */
package com.solletix.core.library.components.specs

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import io.reactivex.rxjava3.disposables.Disposable

/**
 * An image tinted by the theme (its foreground colour, through [function]'s classes).
 */
class TintingImageComponent(
    id: String? = null,
    layout: ComponentLayout,
    function: ((Context) -> SimpleSelector<out View>)?,
    @DrawableRes val drawableId: Int
) : Component<TintingImageComponent, AppCompatImageView>(
    identifier = id,
    viewConfiguration = ViewConfiguration(viewClass = ComponentViewClass.TINTING_IMAGE),
    layoutParams = layout,
    themingSelector = function
) {

    override fun update(view: AppCompatImageView, previousSpec: TintingImageComponent?): Disposable? {
        // The resource ids are compared as ints. No listener is made, so null is returned.
        if (previousSpec == null || drawableId != previousSpec.drawableId) {
            view.setImageResource(drawableId)
        }
        return null
    }

    override fun getChildren(): Array<Component<*, *>>? = null
}
