/*
 * Builds a catalog browse view model for one menu category from an in-memory menu and checks its
 * title, its pages, page selection and tracking. The menu controller takes its items from a
 * provider that holds one parent and its two children. The Dependencies object wires resources,
 * the menu, a recording tracker and a spec factory, and create(id) gives the view model for the
 * category with that menu id. Each page selection feeds selectedPage and records a viewCategory
 * call on the tracker.
 */
package com.solletix.core.viewmodels

import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.library.analytics.RecordingTracker
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.library.catalog.CatalogBrowsePage
import com.solletix.core.library.catalog.LiveCatalogBrowseSpec
import com.solletix.core.library.menu.CatalogMenuController
import com.solletix.core.library.menu.MenuItemProvider
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.models.navigation.DetachedMenuItem
import com.solletix.core.models.navigation.MenuItem
import com.solletix.core.repositories.TestApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CatalogBrowseViewModelTest {

    private val men = DetachedMenuItem("men", "Men")
    /**
     * Children are keyed by parent id; an id with no entry has no children.
     */
    private val children = mapOf("men" to listOf(DetachedMenuItem("jeans", "Jeans"), DetachedMenuItem("shirts", "Shirts")))

    @Test
    fun aCategoryIsBrowsedByItsSubcategoriesAndEachSelectedPageIsReported() {
        // The trampoline scheduler runs work on the calling thread, so blockingFirst and subscribe
        // see results at once.
        val menu = CatalogMenuController(DataCore(), Schedulers.trampoline())
        menu.addItemProvider(object : MenuItemProvider {
            // orEmpty turns an id missing from the map, such as "jeans", into an empty child list,
            // which the last assertion relies on.
            override fun childItems(item: MenuItem) = Observable.just(children[item.id].orEmpty())
            // Searches the parent and all children by id; an unknown id completes empty instead of
            // emitting an error.
            override fun menuItem(identifier: MenuItem.Identifier): Observable<MenuItem> =
                (listOf(men) + children.values.flatten()).find { it.id == identifier.id }
                    ?.let { Observable.just<MenuItem>(it) } ?: Observable.empty()
        })
        val tracker = RecordingTracker()
        val api = TestApi("{}")
        val app = RuntimeEnvironment.getApplication()
        val theme = DenhamStoreTheme(app.resources.displayMetrics, app)
        val dependencies = CatalogBrowseViewModel.Dependencies(AndroidResources(app, theme),
            menu, tracker.tracker, LiveCatalogBrowseSpec.Factory(menu, api.configuration), theme, api.configuration)
        val viewModel = dependencies.create("men")

        assertEquals("Men", viewModel.title.blockingFirst())
        assertEquals(listOf("Jeans", "Shirts"), viewModel.pages.blockingFirst().map { it.title })
        val selected = mutableListOf<CatalogBrowsePage>()
        viewModel.selectedPage().subscribe { selected += it }
        // Selecting index 1 twice leaves jeans then shirts in the list, so the repeated index adds
        // no second shirts entry, while the tracker records two viewCategory calls.
        viewModel.onPageSelected(1)
        viewModel.onPageSelected(1)
        assertEquals(listOf("jeans", "shirts"), selected.map { it.id })
        assertEquals(listOf("viewCategory", "viewCategory"), tracker.calls.map { it.first })
        // A category without subcategories is browsed on its own page.
        assertEquals(listOf("jeans"), dependencies.create("jeans").pages.blockingFirst().map { it.id })
    }
}
