/*
 * Drives a brand-story view model through the local API: the story loads at once, a story the API
 * can't serve keeps its opener page, selecting pages starts and stops video, and closing asks to
 * go back. Page selections and close taps enter through subjects, while pages and navigation
 * requests are read through test observers; the analytics tracker is a proxy that writes each call
 * down as text.
 */
package com.solletix.core.viewmodels

import com.solletix.core.util.bare
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.models.brandstories.IncompleteStoryPage
import com.solletix.core.repositories.BrandStoryRepository
import com.solletix.core.repositories.LinkedResourcePreloadingManager
import com.solletix.core.repositories.TestApi
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class BrandStoryFragmentViewModelTest {

    @Test
    fun theOpenersPageShowsUntilTheStoryLoadsAndTheSelectedVideoPagePlays() {
        val app = RuntimeEnvironment.getApplication()
        // Only "/v4/stories/story1" is answered; any other path gets 500 with an empty body.
        val api = TestApi("", code = 500, byPath = mapOf("/v4/stories/story1" to (200 to JsonSamples.text("story.json"))))
        val tracked = mutableListOf<String>()
        // Records each tracker call as its name with its arguments, e.g.
        // "viewStoryPage(story1,0)".
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, args ->
            tracked += method.name + args.orEmpty().joinToString(",", "(", ")")
            null
        } as AnalyticsTracker
        val preloading = bare<LinkedResourcePreloadingManager>()
        val reported = mutableListOf<Throwable>()
        // Collects load failures so the test can count them.
        val repository = BrandStoryRepository(DataCore(), api.apiService, { reported += it }, Schedulers.trampoline())
        val dependencies = BrandStoryFragmentViewModel.Dependencies(
            repository, TestResources(app), api.storefrontApiController, DenhamStoreTheme(app.resources.displayMetrics, app),
            preloading, tracker, DefaultExoPlayerManager(app, SimpleCache(File(app.cacheDir, "videoCache"), NoOpCacheEvictor())),
            Schedulers.trampoline())
        val selections = PublishSubject.create<Int>()
        val close = PublishSubject.create<Unit>()
        // The page shown before the story arrives; its title "Teaser" is what a failed load
        // leaves.
        val opener = IncompleteStoryPage("image", "https://img/0.jpg", null, "Teaser", null, null)
        val viewModel = BrandStoryFragmentViewModel(dependencies,
            BrandStoryFragmentViewModel.model(BrandStoryFragmentViewModel.bundle("story1", opener)),
            BrandStoryFragmentViewModel.Bindings(selections, PublishSubject.create(), close))
        // Subscribed before any selection, so values() holds every emitted page list in order.
        val pages = viewModel.pages.test()
        val requests = viewModel.navigationRequests().test()

        // The story came from the API at once (trampoline)
        assertEquals(listOf("One", "Two", "Three", "Four"), pages.values().last().map { it.title })
        // A story that can't be loaded keeps the opener's page
        val missing = BrandStoryFragmentViewModel(dependencies, BrandStoryFragmentViewModel.Model("missing", opener),
            BrandStoryFragmentViewModel.Bindings(PublishSubject.create(), PublishSubject.create(), PublishSubject.create<Unit>()))
        assertEquals(listOf("Teaser"), missing.pages.blockingFirst().map { it.title })
        // The single report is the failed load of "missing".
        assertEquals(1, reported.size)

        // Selecting page 1 should start its video, muted, with a player attached.
        selections.onNext(1)
        val video = pages.values().last()[1].videoState.blockingFirst()
        assertTrue(video.playing)
        assertTrue(video.muted)
        assertNotNull(video.player)
        // Moving to page 2 stops page 1's video.
        selections.onNext(2)
        assertFalse(pages.values().last()[1].videoState.blockingFirst().playing)

        viewModel.onResume()
        close.onNext(Unit)
        assertEquals(listOf<Any>(BackRequest.INSTANCE), requests.values())
        // Page views for pages 0, 1 and 2 in selection order, then the story view.
        assertEquals(listOf("viewStoryPage(story1,0)", "viewStoryPage(story1,1)", "viewStoryPage(story1,2)", "viewStory(story1)"), tracked)
        // unbind hands back the model, whose current page is the last one selected.
        assertEquals(2, viewModel.unbind().currentPage)
    }
}
