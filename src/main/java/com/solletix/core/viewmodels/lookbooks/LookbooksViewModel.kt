/*
 * Lists the storefront's lookbooks and turns taps into navigation. Each emission of the
 * repository's lookbooks becomes a list of item view models, shared and replayed to late
 * subscribers. bind sends a video request for a lookbook flagged as video and a looks request for
 * any other; the caller disposes the returned Disposable. onResume reports a view of the overview
 * on every resume.
 */
package com.solletix.core.viewmodels.lookbooks

import com.solletix.core.R
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.resources.Resources
import com.solletix.core.repositories.LookbookRepository
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookVideoNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The list of the storefront's lookbooks. A tap opens the lookbook (its video or its looks); each
 * visit is reported.
 */
class LookbooksViewModel(
    private val lookbookRepository: LookbookRepository,
    val resources: Resources,
    private val itemViewModelFactory: LookbooksItemViewModel.Factory,
    private val analyticsTracker: AnalyticsTracker
) : FragmentViewModel {

    class Factory(
        private val lookbookRepository: LookbookRepository,
        private val resources: Resources,
        private val itemViewModelFactory: LookbooksItemViewModel.Factory,
        private val analyticsTracker: AnalyticsTracker
    ) {
        fun create(): LookbooksViewModel =
            LookbooksViewModel(lookbookRepository, resources, itemViewModelFactory, analyticsTracker)
    }

    private val navigationRequests = PublishSubject.create<NavigationRequest>()

    val title: String
        get() = resources.getString(R.string.bottom_tab_lookbooks)

    /**
     * replay(1).autoConnect() subscribes to the repository on the first subscriber and keeps the
     * last list, so later subscribers get the same item instances.
     */
    val items: Observable<List<LookbooksItemViewModel>> = lookbookRepository.lookbooks()
        .map { lookbooks -> lookbooks.map { itemViewModelFactory.create(it) } }
        .replay(1)
        .autoConnect()

    /** A tapped video lookbook opens its video, any other lookbook its looks. */
    fun bind(itemClicks: Observable<LookbooksItemViewModel>): Disposable =
        itemClicks.subscribe { item ->
            navigationRequests.onNext(
                if (item.lookbook.isVideo) LookbookVideoNavigationRequest(item.lookbook.id)
                else LookbookNavigationRequest(item.lookbook.id)
            )
        }

    /**
     * Runs on every resume, so returning to the list counts as another view.
     */
    override fun onResume() {
        analyticsTracker.viewLookbooksOverview()
    }

    override fun navigationRequests(): Observable<NavigationRequest> = navigationRequests
}
