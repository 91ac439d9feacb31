package com.solletix.core.viewmodels.contentpages

import android.os.Bundle
import com.solletix.core.jsonmodels.Content_page_item

/**
 * Base of the dependencies of the content-pages screens: it knows how such a screen keeps the
 * item it shows in its arguments. A screen without an item shows the top of the content pages.
 */
open class ContentPagesViewModelFactory {

    companion object {
        private const val ITEM_KEY = "content_pages_item"

        /** Arguments for a screen of [item]. */
        @JvmStatic
        fun arguments(item: Content_page_item?): Bundle = Bundle().apply { putSerializable(ITEM_KEY, item) }

        /** The item kept by [arguments]; null without one. */
        @JvmStatic
        fun item(arguments: Bundle?): Content_page_item? = arguments?.getSerializable(ITEM_KEY) as? Content_page_item
    }
}
