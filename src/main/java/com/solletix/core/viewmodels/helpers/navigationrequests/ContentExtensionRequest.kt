/*
 * A content request for web content whose fragment is built by the superclass constructor as soon
 * as the request is made. The private constructor lets only the two factories create it, so
 * exactly one of url and data is set.
 */
package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.ContentExtensionFragment
import com.solletix.core.viewmodels.ContentExtensionViewModel

/**
 * Asks the host to show web content in the app: a page by URL, or inline HTML.
 */
class ContentExtensionRequest private constructor(
    val title: String,
    val url: String?,
    val data: String?,
    val configuration: ContentExtensionViewModel.Configuration,
    val contentVersion: Long
) : ContentNavigationRequest(ContentExtensionFragment.newInstance(title, url, data, configuration, contentVersion)) {

    companion object {
        @JvmStatic
        fun createForUrl(title: String, url: String, configuration: ContentExtensionViewModel.Configuration, contentVersion: Long) =
            ContentExtensionRequest(title, url, null, configuration, contentVersion)

        /**
         * Inline data gets contentVersion 0L and a null url.
         */
        @JvmStatic
        fun createForData(title: String, data: String, configuration: ContentExtensionViewModel.Configuration) =
            ContentExtensionRequest(title, null, data, configuration, 0L)
    }
}
