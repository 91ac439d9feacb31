package com.solletix.core.repositories

import com.solletix.core.library.analytics.PerformanceTracker
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.datacore.CategoriesParser
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.models.catalog.categories.Category
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * The catalogue's categories, read from the storefront's `categories` resources. Each load is
 * timed by a performance trace and delivered on the main thread.
 */
class CategoryRepository @Inject constructor(
    private val apiService: ApiService,
    private val dataCore: DataCore,
    private val categoriesParser: CategoriesParser,
    @Named("mainThread") private val mainThread: Scheduler,
    private val performanceTracker: PerformanceTracker
) {
    /** The subcategories of [categoryId], or the root categories when it is null. */
    fun subcategories(categoryId: String?): Observable<List<Category>> = Observable.defer {
        val trace = performanceTracker.newTrace(TRACE_LOAD_CATEGORIES)
        trace.start()
        apiService.storefront.getCategory(categoryId)
            .map { categoriesParser.parse(it) }
            .doFinally { trace.stop() }
    }.observeOn(mainThread)

    /** The category [categoryId], loaded with its subcategories; none when the answer does not give it. */
    fun category(categoryId: String): Observable<Category> =
        subcategories(categoryId).concatMapMaybe { Maybe.fromCallable<Category> { cachedCategory(categoryId) } }

    /** A category known from an earlier load, if any. */
    fun cachedCategory(categoryId: String): Category? = categoriesParser.cachedCategory(categoryId)

    companion object {
        const val TRACE_LOAD_CATEGORIES = "load_categories"
    }
}
