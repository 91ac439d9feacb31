/*
 * Hands ContentItemContainerFragment a view model built from the title, URL and cookie flag given
 * to the constructor.
 */
package com.solletix.core.fragments.navigation

import com.solletix.core.viewmodels.navigation.ContentExtensionContainerViewModel
import com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel

class ContentExtensionContainerFragment(
    var title: String,
    var url: String,
    var injectPersonalContentCookies: Boolean
): ContentItemContainerFragment(){

    /**
     * Built once on first access, so changes to title, url or the flag after that don't reach the
     * view model.
     */
    val vm by lazy {
        ContentExtensionContainerViewModel(
            title = title,
            url = url,
            injectPersonalContentCookies = injectPersonalContentCookies
        )
    }
    override fun getOrCreateVM(): ContentItemContainerViewModel {
        return vm
    }
}
