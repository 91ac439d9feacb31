/*
 * Runs one brand story screen. The page view models sit in a BehaviorSubject, filled first from
 * the page passed in the arguments and then from each story the repository emits, while
 * currentPage tracks the page in view. Selections from the view and from the loader all go through
 * select, which logs the page and gives the player to the chosen video page while stopping the
 * rest. Action and close taps become navigation requests; unbind detaches every page, drops all
 * subscriptions and returns the model with the page reached.
 */
package com.solletix.core.viewmodels

import android.os.Bundle

import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.repositories.LinkedResourcePreloadingManager
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.brandstories.IncompleteStoryPage
import com.solletix.core.models.brandstories.StoryPage
import com.solletix.core.models.home.toNavigationRequest
import com.solletix.core.repositories.BrandStoryRepository
import com.solletix.core.viewmodels.base.BaseViewModel
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Named

/**
 * A brand story: its pages, shown one at a time. The page handed over by the opener (if any) is
 * shown at once; the story's pages replace it when they are loaded. The selected page plays its
 * video (muted), the others stop and give up their player. The action button of a page opens the
 * resource the page links to; close goes back.
 */
class BrandStoryFragmentViewModel(
    dependencies: Dependencies,
    model: Model,
    bindings: Bindings
) : BaseViewModel<BrandStoryFragmentViewModel.Dependencies, BrandStoryFragmentViewModel.Model, BrandStoryFragmentViewModel.Bindings>(
    dependencies, model, bindings
), FragmentViewModel {

    class Dependencies @Inject constructor(
        val brandStoryRepository: BrandStoryRepository,
        val resources: Resources,
        val storefrontApiController: StorefrontApiController,
        val storeTheme: StoreTheme,
        val linkedResourcePreloadingManager: LinkedResourcePreloadingManager,
        val analyticsTracker: AnalyticsTracker,
        val exoPlayerManager: DefaultExoPlayerManager,
        @param:Named("mainThread") val mainThread: Scheduler
    )

    /** The story, the page shown first while it loads, and the page the user is on. */
    data class Model(val storyId: String, val initialPage: IncompleteStoryPage?, val currentPage: Int = 0)

    class Bindings(
        val pageSelections: Observable<Int>,
        val actionButtonClicks: Observable<Int>,
        val closeClicks: Observable<out Any>
    )

    private val navigationRequests = PublishSubject.create<NavigationRequest>()
    /**
     * Owns every subscription made here, including each page view model's preload; unbind disposes
     * all of them at once.
     */
    private val disposables = CompositeDisposable()
    private var currentPage = model.currentPage

    /**
     * Subscribers get a list at once: the opener's page, run through completeToStoryPageWithNulls,
     * or an empty list when none was passed.
     */
    private val pagesSubject: BehaviorSubject<List<BrandStoryPageViewModel>> = BehaviorSubject.createDefault(
        model.initialPage?.let { listOf(pageViewModel(it.completeToStoryPageWithNulls())) } ?: emptyList()
    )

    val pages: Observable<List<BrandStoryPageViewModel>>
        get() = pagesSubject

    val currentPageIndex: Int
        get() = currentPage

    init {
        // Stories reported as absent are skipped, so the initial page stays. Page view models are
        // built in map, before observeOn, so their preload and media setup run on the repository's
        // thread.
        disposables.add(
            dependencies.brandStoryRepository.getStory(model.storyId)
                .filter { it.isPresent }
                .map { optional -> optional.get().pages.map { pageViewModel(it) } }
                .observeOn(dependencies.mainThread)
                .subscribe { pages ->
                    pagesSubject.value?.forEach { it.detach() }
                    // The old pages were detached just before this, so none of them keeps the
                    // player once the new list goes out.
                    pagesSubject.onNext(pages)
                    // Keeps the saved page within the new list: a saved page 3 in a two-page story
                    // gives select(1); an empty story gives index 0, which select then ignores.
                    select(currentPage.coerceIn(0, (pages.size - 1).coerceAtLeast(0)))
                }
        )
        // Repeats of the same index are dropped, so they neither log the page again nor restart
        // its video.
        disposables.add(bindings.pageSelections.distinctUntilChanged().subscribe { select(it) })
        disposables.add(bindings.actionButtonClicks.subscribe { index -> openLinkedResource(index) })
        disposables.add(bindings.closeClicks.subscribe { navigationRequests.onNext(BackRequest.INSTANCE) })
    }

    /**
     * Each call starts a preload whose subscription joins disposables, so pages from every reload
     * stay held there until unbind.
     */
    private fun pageViewModel(page: StoryPage): BrandStoryPageViewModel = BrandStoryPageViewModel(
        page.type, page.imageUrl, page.videoUrl, page.placeholder, page.title, page.message,
        page.id, page.linkedResource, page.buttonTitle
    ).also { pageViewModel ->
        disposables.add(pageViewModel.preLoad())
        pageViewModel.loadMediaSource { dependencies.exoPlayerManager.provideMediaSource(it) }
    }

    /**
     * Ignores a missing list or an out-of-range index; otherwise only pages with video are
     * touched: the chosen one is attached and started, every other one is stopped and detached.
     */
    private fun select(index: Int) {
        val pages = pagesSubject.value ?: return
        if (index !in pages.indices) return
        currentPage = index
        dependencies.analyticsTracker.viewStoryPage(model.storyId, index)
        pages.forEachIndexed { i, page ->
            if (i == index) {
                if (page.hasVideo()) {
                    page.attach(dependencies.exoPlayerManager.exoPlayer)
                    page.startPlaying(true)
                }
            } else if (page.hasVideo()) {
                page.stopPlaying()
                page.detach()
            }
        }
    }

    /**
     * A missing page, or a page without a linked resource, sends nothing.
     */
    private fun openLinkedResource(index: Int) {
        val resource = pagesSubject.value?.getOrNull(index)?.linkedResource ?: return
        disposables.add(
            resource.toNavigationRequest(STORE_LOCATOR_DEEPLINKS_ENABLED).subscribe { navigationRequests.onNext(it) }
        )
    }

    override fun onResume() {
        dependencies.analyticsTracker.viewStory(model.storyId)
        pagesSubject.value?.getOrNull(currentPage)?.putInBackground(false)
    }

    override fun onPause() {
        pagesSubject.value?.getOrNull(currentPage)?.putInBackground(true)
    }

    override fun navigationRequests(): Observable<NavigationRequest> = navigationRequests

    /**
     * Once the CompositeDisposable is disposed, RxJava disposes anything added to it at once, so
     * subscriptions made after this are cancelled immediately.
     */
    override fun unbind(): Model {
        pagesSubject.value?.forEach { it.detach() }
        disposables.dispose()
        return model.copy(currentPage = currentPage)
    }

    companion object {
        const val KEY_STORY_ID = "keyBrandStoryId"
        const val KEY_INITIAL_PAGE = "keyBrandStoryInitialPage"

        /**
         * The storefront model has no store-locator setting yet, so story buttons do not open the
         * store locator by deeplink.
         */
        private const val STORE_LOCATOR_DEEPLINKS_ENABLED = false

        @JvmStatic
        fun bundle(storyId: String, initialPage: IncompleteStoryPage?): Bundle = Bundle().apply {
            putString(KEY_STORY_ID, storyId)
            putParcelable(KEY_INITIAL_PAGE, initialPage)
        }

        /**
         * A missing story id becomes an empty string; no page index is read, so a model built here
         * always starts at page 0.
         */
        @JvmStatic
        fun model(arguments: Bundle): Model = Model(
            arguments.getString(KEY_STORY_ID) ?: "",
            arguments.getParcelable(KEY_INITIAL_PAGE)
        )
    }
}
