/*
 * Drives the category tree view model through a scroll, a tap on an item with children, a back
 * press and a tap on a leaf. The menu comes from a CatalogMenuController whose only provider
 * serves a fixed two-level menu. The test checks the lists pushed with their animation, the header
 * states, the leaf selections and the analytics calls together; a reflective proxy captures those
 * calls in place of a real tracker.
 */
package com.solletix.core.viewmodels.search

import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.menu.CatalogMenuController
import com.solletix.core.library.menu.MenuItemProvider
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.models.navigation.DetachedMenuItem
import com.solletix.core.models.navigation.MenuItem
import com.solletix.core.viewmodels.search.CategoryNavigationTreeViewModel.Animation
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.lang.reflect.Proxy
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CategoryNavigationTreeViewModelTest {

    @Test
    fun itemsWithChildrenOpenALevelBackReturnsToTheScrollOffsetAndLeavesAreSelected() {
        val men = DetachedMenuItem("men", "Men")
        val women = DetachedMenuItem("women", "Women")
        val jeans = DetachedMenuItem("jeans", "Jeans")
        val menu = CatalogMenuController(DataCore(), Schedulers.trampoline())
        menu.addItemProvider(object : MenuItemProvider {
            // The tree first asks for the item with id root. Men has one child, and every other
            // item, including women and jeans, has none, which makes women a leaf.
            override fun childItems(item: MenuItem): Observable<out List<MenuItem>> = Observable.just(when (item.id) {
                "root" -> listOf(men, women)
                "men" -> listOf(jeans)
                else -> emptyList()
            })
            override fun menuItem(identifier: MenuItem.Identifier): Observable<MenuItem> = Observable.empty()
        })
        val app = RuntimeEnvironment.getApplication()
        val tapped = mutableListOf<Any?>()
        // Every tracker method returns null; only the tapped-item event records its first
        // argument.
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, args ->
            if (method.name == "eventSearchCategoriesMenuItemTapped") tapped += args[0]
            null
        } as AnalyticsTracker
        val viewModel = CategoryNavigationTreeViewModel(menu, tracker, AndroidResources(app, DenhamStoreTheme(app.resources.displayMetrics, app)))
        val clicks = PublishSubject.create<MenuItem>()
        val back = PublishSubject.create<Any>()
        val scroll = PublishSubject.create<Int>()
        val lists = viewModel.treeList().test()
        val headers = viewModel.headerState().test()
        val selected = viewModel.categorySelections().test()
        viewModel.bind(clicks, back, scroll, Observable.just(true))

        // Scrolling to 40 on the root level before leaving it is what lets the POP list come back
        // with initialScrollY 40.
        scroll.onNext(40)
        clicks.onNext(men)
        back.onNext(Unit)
        clicks.onNext(women)

        // The first list appears with no animation, opening Men pushes and going back pops.
        // Tapping women adds no fourth list because a leaf is selected rather than opened.
        assertEquals(listOf(Animation.INSTANT, Animation.PUSH, Animation.POP), lists.values().map { it.second })
        assertEquals(listOf(listOf(men, women), listOf(jeans), listOf(men, women)), lists.values().map { it.first.children })
        assertEquals(40, lists.values()[2].first.initialScrollY)
        // The flag is true only while the Men level is shown; the title follows the level.
        assertEquals(listOf(false to "Categories", true to "Men", false to "Categories"), headers.values())
        assertEquals(listOf(women), selected.values())
        // Both taps are tracked: the one that opens a level and the one that selects a leaf.
        assertEquals(listOf<Any?>(men, women), tapped)
    }
}
