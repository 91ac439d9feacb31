/*
 * Shows one lookbook from a single shared repository stream that yields only present lookbooks;
 * the title and the look item view models are mapped from it. bind links look taps to navigation
 * and resumes to analytics, and the caller must dispose the Disposable it returns. onResume only
 * feeds a subject, so a resume before bind is lost. A resume before the lookbook loads is reported
 * once the lookbook arrives.
 */
package com.solletix.core.viewmodels.lookbooks

import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.lookbooks.Lookbook
import com.solletix.core.repositories.LookbookRepository
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.LookDetailNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * One lookbook: its title and its looks. A tap on a look opens the look's detail; each visit is
 * reported once the lookbook is loaded.
 */
class LookbookViewModel(
    val lookbookId: Int,
    lookbookRepository: LookbookRepository,
    private val lookItemViewModelFactory: LookItemViewModel.Factory,
    private val analyticsTracker: AnalyticsTracker,
    val resources: Resources
) : FragmentViewModel {

    class Factory(
        private val lookbookRepository: LookbookRepository,
        private val lookItemViewModelFactory: LookItemViewModel.Factory,
        private val analyticsTracker: AnalyticsTracker,
        private val resources: Resources
    ) {
        fun create(lookbookId: Int): LookbookViewModel =
            LookbookViewModel(lookbookId, lookbookRepository, lookItemViewModelFactory, analyticsTracker, resources)
    }

    private val navigationRequests = PublishSubject.create<NavigationRequest>()
    private val resumes = PublishSubject.create<Any>()

    /**
     * replay(1).autoConnect() keeps the last lookbook for the title, the looks, the tap handler
     * and analytics, so the repository is subscribed only once.
     */
    private val lookbook: Observable<Lookbook> = lookbookRepository.lookbook(lookbookId)
        .filter { it.isPresent }
        .map { it.get() }
        .replay(1)
        .autoConnect()

    val title: Observable<String>
        get() = lookbook.map { it.title.orEmpty() }

    /**
     * A new list of item view models is built on each emission and for each subscriber; a lookbook
     * without looks gives an empty list.
     */
    val looks: Observable<List<LookItemViewModel>>
        get() = lookbook.map { lookbook -> lookbook.looks.orEmpty().map { lookItemViewModelFactory.create(it) } }

    /** Look taps (by index) open the look; every resume is reported with the lookbook's date. */
    fun bind(lookClicks: Observable<Int>): Disposable = CompositeDisposable(
        lookClicks.withLatestFrom(lookbook) { index, lookbook -> index to lookbook }
            .subscribe { (index, lookbook) ->
                lookbook.looks?.getOrNull(index)?.let {
                    // withLatestFrom drops taps that come before the lookbook, and getOrNull
                    // ignores an index past the looks; with three looks, index 3 opens nothing.
                    navigationRequests.onNext(LookDetailNavigationRequest(lookbookId, it.id, index))
                }
            },
        resumes.switchMap { lookbook.take(1) }
            .subscribe { analyticsTracker.viewLookbook(lookbookId, it.date.orEmpty()) }
    )

    override fun onResume() {
        resumes.onNext(Unit)
    }

    override fun navigationRequests(): Observable<NavigationRequest> = navigationRequests
}
