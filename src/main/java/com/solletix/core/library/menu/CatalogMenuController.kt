package com.solletix.core.library.menu

import com.solletix.core.library.datacore.DataCore
import com.solletix.core.models.navigation.DetachedMenuItem
import com.solletix.core.models.navigation.MenuItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * The catalog menu tree, put together from the registered [MenuItemProvider]s.
 */
class CatalogMenuController @Inject constructor(
    private val dataCore: DataCore,
    @param:Named("mainThread") private val mainScheduler: Scheduler
) {
    private val itemProviders = mutableListOf<MenuItemProvider>()

    fun addItemProvider(provider: MenuItemProvider) {
        itemProviders.add(provider)
    }

    /**
     * The children of [item]: every provider's children, in the order the providers were added.
     */
    fun childItems(item: MenuItem): Observable<List<MenuItem>> {
        val providers = itemProviders.toList()
        if (providers.isEmpty()) return Observable.just(emptyList())
        return Observable
            .combineLatest(providers.map { it.childItems(item) }) { lists ->
                lists.flatMap { @Suppress("UNCHECKED_CAST") (it as List<MenuItem>) }
            }
            .observeOn(mainScheduler)
    }

    /**
     * The first item any provider finds for [identifier]; completes empty when none does.
     */
    fun menuItem(identifier: MenuItem.Identifier): Observable<MenuItem> =
        Observable.merge(itemProviders.toList().map { it.menuItem(identifier) })
            .take(1)
            .observeOn(mainScheduler)

    companion object {
        @JvmField
        val ROOT_ITEM: MenuItem = DetachedMenuItem("root", "")

        /**
         * The root whose children are the home-wall preview entries.
         */
        @JvmField
        val ROOT_ITEM_FOR_PREVIEW: MenuItem = DetachedMenuItem("root_preview", "")
    }
}
