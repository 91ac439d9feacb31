/*
 * Checks that a CatalogMenuController with a stub provider and a HomeWallPreviewMenuItemProvider
 * puts the home-preview entry only under the preview root instance. The stub answers every child
 * request with one "sale" item and every lookup with the "women" item, so every entry other than
 * the preview comes from it. The test also expects the preview provider to resolve no identifiers
 * itself, which leaves menu lookups to the stub.
 */
package com.solletix.core.library.menu

import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.models.navigation.DetachedMenuItem
import com.solletix.core.models.navigation.HomePreviewMenuItem
import com.solletix.core.models.navigation.MenuItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeWallPreviewMenuItemProviderTest {

    @Test
    fun previewRootGetsTheHomePreviewEntryOnly() {
        val app = RuntimeEnvironment.getApplication()
        val resources = AndroidResources(app, DenhamStoreTheme(app.resources.displayMetrics, app))
        val other = DetachedMenuItem("women", "Women")
        // Schedulers.trampoline() runs the controller's scheduled work on the test thread, so
        // blockingFirst gets results without waiting on another thread.
        val menu = CatalogMenuController(DataCore(), Schedulers.trampoline())
        menu.addItemProvider(object : MenuItemProvider {
            override fun childItems(item: MenuItem) = Observable.just(listOf(DetachedMenuItem("sale", "Sale")))
            override fun menuItem(identifier: MenuItem.Identifier) = Observable.just<MenuItem>(other)
        })
        menu.addItemProvider(HomeWallPreviewMenuItemProvider(resources))

        // "sale" comes before the preview entry, which is the order the two providers were added
        // in.
        val preview = menu.childItems(CatalogMenuController.ROOT_ITEM_FOR_PREVIEW).blockingFirst()
        assertEquals(listOf("sale", HomePreviewMenuItem.ID), preview.map { it.id })
        assertEquals("Home preview", preview[1].title)
        // an equal item that is not the preview root instance gets nothing from the provider
        assertEquals(listOf("sale"), menu.childItems(DetachedMenuItem("root_preview", "")).blockingFirst().map { it.id })

        // Asked directly, the preview provider completes without emitting even for the preview
        // entry's own id, so the "women" lookup below can only be answered by the stub.
        HomeWallPreviewMenuItemProvider(resources).menuItem(MenuItem.Identifier(HomePreviewMenuItem.ID)).test().assertNoValues().assertComplete()
        assertEquals(other, menu.menuItem(MenuItem.Identifier("women")).blockingFirst())
    }
}
