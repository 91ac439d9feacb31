package com.solletix.core.library.components.specs

import androidx.cardview.widget.CardView
import com.solletix.core.R
import com.solletix.core.library.components.ChildMap
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.classSelector
import com.solletix.core.library.components.specs.composite.CardComponent
import com.solletix.core.library.components.specs.composite.withId

/**
 * A checkout card: a header title above the content, on a flat card.
 */
class CheckoutCardComponent private constructor(
    override val childMap: ChildMap,
    card: CardComponent
) : CompositeComponent<CheckoutCardComponent, CardComponent, CardView>(card) {

    companion object {
        const val TITLE_KEY = "title"
        const val CONTENT_KEY = "content"

        /**
         * The card is identified by [viewIdentifierString] and its view gets the id [viewId]; the
         * title is laid out by [titleLayout].
         */
        @JvmStatic
        fun create(
            title: String,
            content: Component<*, *>,
            layout: ComponentLayout,
            titleLayout: ComponentLayout,
            viewIdentifierString: String,
            viewId: Int
        ): CheckoutCardComponent {
            val m = ChildMap()
            val card = CardComponent.create(
                viewIdentifierString,
                arrayOf(
                    m.set(TITLE_KEY, TextComponent.create(null, title, titleLayout, classSelector(R.string.theme_identifier_class_card_header))),
                    m.set(CONTENT_KEY, content)
                ),
                layout,
                0f
            ).withId(viewId)
            return CheckoutCardComponent(m, card)
        }
    }
}
