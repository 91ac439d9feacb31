/*
 * Robolectric tests for the store locator's list page, bound to a StoreLocatorViewModel built over
 * an in-memory store repository. The repository answers a null query with four stores and any
 * other query with one store, so the page's sections can be compared row by row. Each test
 * attaches a fresh page to a bare activity, binds the view model and forces a measure and layout
 * before reading rows, because a RecyclerView creates no child views until it is laid out. The
 * scroll test relies on the view model holding the list's saved state after the page is detached,
 * so a second page bound to the same view model scrolls back.
 */
package com.solletix.core.fragments

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.R
import com.solletix.core.jsonmodels.Address
import com.solletix.core.library.preferences.InMemoryPreferences
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.models.storelocator.Store
import com.solletix.core.models.storelocator.StoreTag
import com.solletix.core.repositories.IStoreRepository
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.StoreItemViewModel
import com.solletix.core.viewmodels.navigation.StoreListViewModel
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel
import com.solletix.core.viewmodels.search.StoreSearchViewModel
import com.solletix.core.views.StoreHeaderItemView
import com.solletix.core.views.StoreItemView
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.solletix.core.library.stores.TestStoreConfiguration

@RunWith(RobolectricTestRunner::class)
class StoreLocatorListPageViewTest {

    private val app = RuntimeEnvironment.getApplication()
    private val theme = DenhamStoreTheme(app.resources.displayMetrics, app)
    private val resources = AndroidResources(app, theme)


    /**
     * Builds a store whose id, name and address city all equal the given name. Every other field
     * is null or empty, and the boolean is true.
     */
    private fun store(name: String) =
        Store(Store.Id(name), name, Address().apply { city = name }, null, null, null, true, null, emptyList())

    /**
     * Only getStores returns data. The lookups by id and the tag query complete empty, so anything
     * on the page that depends on them gets nothing.
     */
    private val repository = object : IStoreRepository {
        // The query text is never matched: any non-null query, whatever it is, yields only
        // Utrecht. That is why the search for "utr" below finds exactly one store.
        override fun getStores(query: String?, nearbyStoreParams: StoreListViewModel.NearbyStoreParams?) =
            Observable.just(if (query == null) listOf(store("Amsterdam"), store("Breda"), store("Delft"), store("Utrecht")) else listOf(store("Utrecht")))
        override fun getStoreById(id: String) = Observable.empty<Optional<Store>>()
        override fun getStore(id: String?) = Observable.empty<Optional<Store>>()
        override fun getAvailableStoreTags(query: String?) = Observable.empty<List<StoreTag>>()
    }

    private val configuration = TestStoreConfiguration()

    /**
     * JUnit creates a new test-class instance for each test, so each test gets its own view model
     * and repository and no state carries over between tests.
     */
    private val viewModel = StoreLocatorViewModel(StoreLocatorViewModel.Dependencies(
        app, { StoreSearchViewModel.Dependencies(resources) }, repository, configuration,
        com.solletix.core.repositories.TestApi("[]").storefrontApiController, InMemoryPreferences(), resources, theme))

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Passes null as the second argument and makes the page the activity's content at 1000 by 400
     * pixels. Binding is left to the caller, so a test can subscribe to taps before binding.
     */
    private fun showPage(): StoreLocatorListPageView {
        val page = StoreLocatorListPageView.newInstance(activity, null)
        activity.setContentView(page, FrameLayout.LayoutParams(1000, 400))
        return page
    }

    /**
     * Lays the list out 4000 pixels tall so every row in these tests becomes a child view. Each
     * header row reads as "# " plus its title. Any other row must be a StoreItemView and reads as
     * its store name; any other view type throws ClassCastException.
     */
    private fun rowTexts(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            if (it is StoreHeaderItemView) "# " + it.headerTitle!!.text else (it as StoreItemView).storeName!!.text.toString()
        }
    }

    @Test
    fun showsTheSectionsAndPassesOnRowTaps() {
        val page = showPage()
        // Subscribing before bind ensures the test observer records the tap emitted during this
        // test.
        val taps = page.listViewTaps.test()
        page.bind(viewModel)
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)!!

        assertEquals(listOf("# All stores", "Amsterdam", "Breda", "Delft", "Utrecht"), rowTexts(list))
        // Child 2 is Breda, since child 0 is the header and child 1 is Amsterdam.
        list.getChildAt(2).performClick()
        assertEquals("Breda", (taps.values().single() as StoreItemViewModel).store.name)

        // Both calls are needed: the query is set first and the search then runs. The expected
        // rows show the results section placed above the all-stores section, which stays in place.
        viewModel.searchViewModel.queryChanged("utr")
        viewModel.searchViewModel.executeSearch()
        assertEquals(listOf("# 1 results for \"utr\"", "Utrecht", "# All stores", "Amsterdam", "Breda", "Delft", "Utrecht"), rowTexts(list))
    }

    @Test
    fun keepsTheScrollPositionAcrossDetach() {
        val page = showPage()
        page.bind(viewModel)
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)!!
        // A 100-pixel viewport fits only a few rows, so scrolling to position 3 moves the first
        // visible row. The second measure and layout applies the pending scroll, because
        // scrollToPosition takes effect on the next layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 100)
        list.scrollToPosition(3)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 100)
        val before = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // Requiring a position above 0 ensures the final equality checks a restored scroll, not
        // the default position of 0.
        assertTrue(before > 0)

        // Replacing the content detaches the page, and the page is expected to save the list state
        // into the view model at that point.
        activity.setContentView(View(activity))
        assertTrue(viewModel.model.recyclerViewSavedState.value!!.isPresent)

        // A new page bound to the same view model must restore the state saved on detach.
        val again = showPage()
        again.bind(viewModel)
        val newList = again.findViewById<RecyclerView>(R.id.recycler_view)!!
        newList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        newList.layout(0, 0, 1000, 100)
        assertEquals(before, (newList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }
}
