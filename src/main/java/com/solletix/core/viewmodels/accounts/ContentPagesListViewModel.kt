package com.solletix.core.viewmodels.accounts

import com.solletix.core.R
import com.solletix.core.jsonmodels.Content_page_item
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.contentpages.ContentPagesApiController
import com.solletix.core.library.resources.Resources
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * The content pages as items to list: a given item as it is, and without one the top of the
 * content pages, as a section titled for the table of contents whose children are the loaded
 * pages. The top is loaded again for each account that comes into effect.
 */
class ContentPagesListViewModel @Inject constructor(
    private val contentPagesApiController: ContentPagesApiController,
    private val accountManager: AccountManager,
    private val resources: Resources
) {

    fun getContentPageItem(item: Content_page_item?): Observable<Content_page_item> =
        if (item != null) {
            Observable.just(item)
        } else {
            accountManager.effectiveAccount()
                .switchMap { contentPagesApiController.getContentPages() }
                .map { pages ->
                    Content_page_item().apply {
                        title = resources.getString(R.string.content_pages_toc_title)
                        children = pages
                    }
                }
        }
}
