package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.contentpages.ContentPagesTocFragment
import com.solletix.core.jsonmodels.Content_page_item
import com.solletix.core.viewmodels.ContentExtensionViewModel

/**
 * Asks the current tab to show a section of the content pages as a table of contents of its
 * children.
 */
class ContentPagesNavigationRequest private constructor(val item: Content_page_item) :
    ContentNavigationRequest(ContentPagesTocFragment.newInstance(item)) {

    companion object {
        /**
         * The request for a content pages item: a page with web content is shown as a content
         * extension, any other item as a table of contents.
         */
        @JvmStatic
        fun create(item: Content_page_item): NavigationRequest {
            val url = item.url
            return if (url != null && item.children.isNullOrEmpty()) {
                ContentExtensionRequest.createForUrl(
                    item.title.orEmpty(), url, ContentExtensionViewModel.Configuration.CONTENT_EXTENSION, item.version ?: 1L
                )
            } else {
                ContentPagesNavigationRequest(item)
            }
        }
    }
}
