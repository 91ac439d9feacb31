/*
 * Builds the catalog menu from the four providers the application adds, fed by a TestApi that
 * serves the category list and the "men" category, and checks the root and one submenu. Category
 * JSON goes through CategoryRepository and CategoriesParser into the shared DataCore, and the
 * controller asks the providers in the order they were added. The root is expected to hold the top
 * categories and then the home entry, while the lookbooks provider, though added, contributes
 * nothing to the root.
 */
package com.solletix.core.library.menu

import com.solletix.core.library.datacore.CategoriesParser
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.util.TopLevelNavigationManager
import com.solletix.core.models.navigation.MenuItem
import com.solletix.core.repositories.CategoryRepository
import com.solletix.core.repositories.LookbookRepository
import com.solletix.core.repositories.TestApi
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MenuItemProvidersTest {

    @Test
    fun theMenuHoldsTheCategoriesTheirAllEntriesAndHome() {
        // The category list names men and women; only "men" has a detail response, with the single
        // child "jeans".
        val api = TestApi("{}", 404, mapOf(
            "/v4/categories" to (200 to """[{"id": "men", "name": "Men"}, {"id": "women", "name": "Women"}]"""),
            "/v4/categories/men" to (200 to """{"id": "men", "children": [{"id": "jeans", "name": "Jeans"}]}""")))
        val core = DataCore()
        val resources = TestResources(RuntimeEnvironment.getApplication())
        val menu = CatalogMenuController(core, Schedulers.trampoline())
        // in the order the application adds them
        menu.addItemProvider(CategoryMenuItemProvider(CategoryRepository(api.apiService, core, CategoriesParser(core),
            Schedulers.trampoline(), api.performanceTracker)))
        menu.addItemProvider(DefaultMenuItemsProvider(resources))
        menu.addItemProvider(AllSubcategoryMenuItemsProvider(resources))
        val lookbooks = LookbooksMenuItemProvider(TopLevelNavigationManager(api.storefrontApiController,
            LookbookRepository(core, Schedulers.trampoline(), api.apiService) { throw it }, api.configuration), resources)
        menu.addItemProvider(lookbooks)

        val root = menu.childItems(CatalogMenuController.ROOT_ITEM).blockingFirst()
        // the lookbooks have a tab of their own, so the menu leaves them out
        assertEquals(listOf("men", "women", DefaultMenuItemsProvider.HOME_ID), root.map { it.id })

        // root[0] is "men": its parsed child "jeans" comes first, then an "All Men" entry that
        // reuses the parent's id "men".
        val men = menu.childItems(root[0]).blockingFirst()
        assertEquals(listOf("jeans" to "Jeans", "men" to "All Men"), men.map { it.id to it.title })
        assertEquals("Women", menu.menuItem(MenuItem.Identifier("women")).blockingFirst().title)
        // The lookbooks entry is left out of the root, yet the provider still resolves
        // LOOKBOOKS_ID when asked directly.
        assertEquals(LookbooksMenuItemProvider.LOOKBOOKS_ID,
            lookbooks.menuItem(MenuItem.Identifier(LookbooksMenuItemProvider.LOOKBOOKS_ID)).blockingFirst().id)
    }
}
