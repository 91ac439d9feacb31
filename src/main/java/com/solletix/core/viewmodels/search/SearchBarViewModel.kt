package com.solletix.core.viewmodels.search

import com.solletix.core.R
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

/**
 * The search bar of the search screen: what is typed, which of its buttons show (clear while
 * there is text, the barcode scanner while it is empty), whether the text is a query that can be
 * searched for, and the queries, focus events and scanner requests it passes on to the screen's
 * view model.
 */
class SearchBarViewModel(
    private val resources: Resources,
    private val storeConfiguration: StoreConfiguration
) {

    class Factory @Inject constructor(
        private val resources: Resources,
        private val storeConfiguration: StoreConfiguration
    ) {
        fun create(): SearchBarViewModel = SearchBarViewModel(resources, storeConfiguration)
    }

    /** Seeded with "", so the bar starts from an empty query. */
    private val text: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    /** The last query set keeps for the field, which may be bound after it was set (a link's query). */
    private val queries: BehaviorSubject<String> = BehaviorSubject.create()
    private val commits: PublishSubject<String> = PublishSubject.create()
    private val focusEvents: PublishSubject<Any> = PublishSubject.create()
    private val barcodeScannerRequests: PublishSubject<Any> = PublishSubject.create()

    val searchHint: String
        get() = resources.getString(R.string.search_bar_hint)

    /**
     * Takes the typed text, focus gains, committed queries (trimmed) and barcode button clicks of
     * the bar; disposing the result stops all four.
     */
    fun bind(
        textChanges: Observable<String>,
        focus: Observable<out Any>,
        queryCommits: Observable<String>,
        barcodeScannerClicks: Observable<out Any>
    ): Disposable = CompositeDisposable(
        textChanges.subscribe { text.onNext(it) },
        focus.subscribe { focusEvents.onNext(it) },
        queryCommits.map { it.trim() }.subscribe { commits.onNext(it) },
        barcodeScannerClicks.subscribe { barcodeScannerRequests.onNext(it) }
    )

    /** A query is valid when it holds more than blanks. */
    fun isValidQuery(): Observable<Boolean> = text.map { it.isNotBlank() }.distinctUntilChanged()

    fun clearButtonVisibility(): Observable<Boolean> = text.map { it.isNotEmpty() }.distinctUntilChanged()

    fun barcodeScannerButtonVisibility(): Observable<Boolean> =
        text.map { it.isEmpty() && storeConfiguration.buildSupportsBarcodeScanner() }.distinctUntilChanged()

    /** Queries put into the bar by the screen (not typed), for the text field to show. */
    fun queryChanges(): Observable<String> = queries

    fun setQuery(query: String) {
        queries.onNext(query)
    }

    fun textChanges(): Observable<String> = text

    fun committedQueries(): Observable<String> = commits

    fun focusEvents(): Observable<Any> = focusEvents

    fun barcodeScannerRequests(): Observable<Any> = barcodeScannerRequests
}
