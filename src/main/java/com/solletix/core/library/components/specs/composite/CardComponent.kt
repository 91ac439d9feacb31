/*
 * Describes a CardView holding a vertical stack of child components. Settings are an elevation in
 * dp, content padding taken from the layout's padding, and a clipChildren flag. update converts
 * padding and elevation to px with the screen density, sets the clipping flags, and mounts the
 * non-null children into the card's first child against the previous spec's children. The
 * companion offers two padded full-width layouts and a create that defaults clipChildren to true.
 */
package com.solletix.core.library.components.specs.composite

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.ViewConfiguration
import com.solletix.core.library.theming.selectors.SimpleSelector
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Components stacked vertically on a card raised by an elevation (dp). The layout's padding is the
 * card's content padding. With [clipChildren] the content is cut to the card's rounded outline.
 * Null components are left out.
 */
class CardComponent private constructor(
    identifier: String?,
    components: Array<out Component<*, *>?>,
    layout: ComponentLayout,
    val elevation: Float,
    val clipChildren: Boolean,
    themingSelector: ((Context) -> SimpleSelector<out View>)?
) : Component<CardComponent, CardView>(
    identifier = identifier,
    viewConfiguration = ViewConfiguration(viewClass = ComponentViewClass.CARD),
    layoutParams = layout,
    themingSelector = themingSelector
) {

    /**
     * Nulls are dropped once here; both mountChildren and getChildren see this array.
     */
    private val components: Array<Component<*, *>> = components.filterNotNull().toTypedArray()

    override fun update(view: CardView, previousSpec: CardComponent?): Disposable? {
        val density = view.resources.displayMetrics.density
        // padding holds left, top, right, bottom in dp: 16 on each side at density 2.5 gives 40
        // px.
        val padding = layoutParams.padding
        view.setContentPadding(
            Math.round(padding[0] * density), Math.round(padding[1] * density),
            Math.round(padding[2] * density), Math.round(padding[3] * density)
        )
        // cardElevation takes px: 4 dp at density 3 is 12 px.
        view.cardElevation = elevation * density
        // One flag drives three settings: clipping children to bounds, clipping the view to its
        // outline, and preventCornerOverlap.
        view.clipChildren = clipChildren
        view.clipToOutline = clipChildren
        view.preventCornerOverlap = clipChildren
        // The cast needs the card's first child to be a ViewGroup. Children are mounted there, not
        // directly in the card.
        mountChildren(view.getChildAt(0) as ViewGroup, components, previousSpec?.components)
        return null
    }

    override fun getChildren(): Array<Component<*, *>>? = components

    companion object {
        /** Full width, with 16 of padding around the content. */
        @JvmField
        val PADDED_LINE: ComponentLayout = ComponentLayout.LINE.withPadding(16, 16, 16, 16)

        /** As [PADDED_LINE], 16 below what comes before. */
        @JvmField
        val PADDED_TOP_MARGIN: ComponentLayout = PADDED_LINE.withMargins(0, 16, 0, 0)

        @JvmStatic
        @JvmOverloads
        fun create(
            id: String?,
            components: Array<out Component<*, *>?>,
            layout: ComponentLayout,
            elevation: Float,
            clipChildren: Boolean = true
        ): CardComponent = CardComponent(id, components, layout, elevation, clipChildren, null)
    }
}
