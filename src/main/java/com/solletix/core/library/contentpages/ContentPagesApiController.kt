package com.solletix.core.library.contentpages

import com.solletix.core.jsonmodels.Content_page_item
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.appstatus.AppStatusController
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.Identifier
import com.solletix.core.library.datacore.TypedIdentifier
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Loads the content pages of the current storefront (`contentpages`): the top-level pages and
 * sections, each section with its children. The answer is kept in the data core, so it is asked
 * for once until the caches are cleared (as after a change of storefront); a failed load is not
 * kept.
 */
@Singleton
class ContentPagesApiController @Inject constructor(
    @Named("mainThread") private val mainThread: Scheduler,
    private val apiService: ApiService,
    private val dataCore: DataCore,
    @Suppress("UNUSED_PARAMETER") appStatusController: AppStatusController
) {

    /** The loaded content pages, as kept in the data core. */
    class ContentPages(val items: List<Content_page_item>) : Entity<ContentPages> {
        override val identifier: Identifier<in ContentPages> = IDENTIFIER
    }

    /**
     * The top-level content pages, delivered on the main thread. Without a current storefront the
     * load fails with the storefront scope's error.
     */
    fun getContentPages(): Observable<List<Content_page_item>> = Observable.defer {
        dataCore.getEntity(IDENTIFIER)?.let { Observable.just(it.items) }
            ?: apiService.storefront.getContentPages()
                .doOnNext { dataCore.putEntity(ContentPages(it)) }
    }.observeOn(mainThread)

    private companion object {
        val IDENTIFIER = TypedIdentifier(ContentPages::class.java, "contentpages")
    }
}
