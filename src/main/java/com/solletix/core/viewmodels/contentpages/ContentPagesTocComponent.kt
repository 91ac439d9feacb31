/*
 * Builds the table-of-contents component tree and turns view clicks back into content items.
 * create() registers the toolbar and every row in one ChildMap under string ids, with row ids
 * taken from the child's index. itemClicks listens on those same index ids and maps each click to
 * the child at that index. This pairing holds only while the list given to the constructor is the
 * very children list create() iterated, in the same order.
 */
package com.solletix.core.viewmodels.contentpages

import android.widget.LinearLayout
import com.solletix.core.R
import com.solletix.core.jsonmodels.Content_page_item
import com.solletix.core.library.components.ChildMap
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.classSelector
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.CompositeComponent
import com.solletix.core.library.components.specs.DividerComponent
import com.solletix.core.library.components.specs.ScrollComponent
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.library.components.specs.TextComponent
import com.solletix.core.library.components.specs.ToolbarLogoComponent
import com.solletix.core.library.components.specs.composite.ClickableComponent
import com.solletix.core.library.components.views.FormComponentHostView
import io.reactivex.rxjava3.core.Observable

/**
 * A table of contents of content pages: a toolbar with a back button, the section's title and one
 * row per child page or section, the list scrolling above the bottom inset.
 */
class ContentPagesTocComponent private constructor(
    override val childMap: ChildMap,
    root: StackLayoutComponent,
    private val items: List<Content_page_item>
) : CompositeComponent<ContentPagesTocComponent, StackLayoutComponent, LinearLayout>(root) {

    /** The child item of each click on its row. */
    fun itemClicks(view: FormComponentHostView<*>): Observable<Content_page_item> =
        Observable.merge(items.mapIndexed { index, item -> view.clicksForComponent(itemId(index)).map { item } })

    /**
     * Ids shared by create() and the click lookups. Changing one in only one place leaves its
     * clicks unheard.
     */
    companion object {
        private const val ROOT_ID = "ContentPagesTocComponent::root"
        private const val NAVIGATION_ITEM_ID = "ContentPagesTocComponent::navigationItem"

        // Example: the third child gets "ContentPagesTocComponent::item_2". This id names both the
        // ClickableComponent in the ChildMap and the TextComponent inside it.
        private fun itemId(index: Int) = "ContentPagesTocComponent::item_$index"

        fun create(item: Content_page_item, bottomInsetDp: Int): ContentPagesTocComponent {
            val m = ChildMap()
            // A null children list becomes empty. The table then shows only the title, and
            // itemClicks merges no streams, so it emits no item.
            val children = item.children.orEmpty()
            val rows = ArrayList<Component<*, *>>()
            rows.add(
                TextComponent.create(
                    "ContentPagesTocComponent::title", item.title.orEmpty(),
                    ComponentLayout.LINE.withPadding(16, 24, 16, 16), classSelector(R.string.theme_identifier_class_h2)
                )
            )
            // A divider goes before every row but the first, so n children give n−1 dividers. With
            // three children the rows are: title, item 0, divider, item 1, divider, item 2.
            children.forEachIndexed { index, child ->
                if (index > 0) rows.add(DividerComponent.create())
                // Only the rows go into the ChildMap; the title and dividers do not, so they have
                // no click stream.
                rows.add(
                    m.set(
                        itemId(index), ClickableComponent(
                            TextComponent.create(
                                itemId(index), child.title.orEmpty(),
                                ComponentLayout.LINE.withPadding(16, 16, 16, 16), classSelector(R.string.theme_identifier_class_paragraph)
                            )
                        )
                    )
                )
            }
            // The bottom inset is applied as padding inside the scrolled list. The last row can
            // then scroll clear of the inset instead of being cut off by it.
            val list = StackLayoutComponent.create(
                "ContentPagesTocComponent::list", 0, rows.toTypedArray(),
                ComponentLayout.LINE.withPadding(0, 0, 0, bottomInsetDp), null
            )
            // The toolbar sits outside the scroll view, so it stays in place while the rows
            // scroll.
            val root = StackLayoutComponent.create(
                ROOT_ID, 0,
                arrayOf(
                    m.set(NAVIGATION_ITEM_ID, ToolbarLogoComponent(NAVIGATION_ITEM_ID, showBackButton = true)),
                    ScrollComponent.create(list)
                ),
                ComponentLayout.LINE, null
            )
            // Passing children rather than item keeps each index in itemClicks aligned with the
            // index used for the row ids above.
            return ContentPagesTocComponent(m, root, children)
        }

        /** Each click of the toolbar's back button. */
        fun getNavigationItemClicks(view: FormComponentHostView<*>): Observable<Any> =
            view.clicksForComponent(NAVIGATION_ITEM_ID)
    }
}
