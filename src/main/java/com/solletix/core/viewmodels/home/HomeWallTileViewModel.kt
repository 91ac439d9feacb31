/*
 * Presents one home wall entry: every property reads through entry.tile and picks by the tile's
 * class what to show. All tile view models built by one Factory share it as their dependencies.
 * image turns the tile's URL and the view's sizes into an image stream. productListViewModel
 * builds and configures a horizontal list once, on first read, and only for product list tiles.
 * Factory.create decides by view type whether the personal header subclass is used.
 */
package com.solletix.core.viewmodels.home

import android.content.Context
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.accounts.VisitorManager
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.datasources.ProductSelectionDatasource
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.productselections.CategoryProductSelection
import com.solletix.core.library.productselections.RecommendedProductSelection
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.models.home.BaseImageTile
import com.solletix.core.models.home.LinkedResource
import com.solletix.core.models.home.LookbookTile
import com.solletix.core.models.home.ProductListTile
import com.solletix.core.models.home.Tile
import com.solletix.core.models.home.TileEntry
import com.solletix.core.models.home.VideoTile
import com.solletix.core.viewmodels.AvatarViewModel
import com.solletix.core.viewmodels.HorizontalProductListViewModel
import com.solletix.core.viewmodels.home.tiles.PersonalHeaderTileViewModel
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Provider

/**
 * One tile of the home wall: its image and title, what a tap on it opens, and for a product
 * list tile the horizontal list of its products (a category's, a recommender's for the visitor,
 * or the ones viewed last).
 */
open class HomeWallTileViewModel(
    val entry: TileEntry,
    protected val dependencies: Factory
) {
    /**
     * Read from the entry on every access, so tile, resource, accessibility text and title always
     * follow entry.tile.
     */
    val tile: Tile
        get() = entry.tile

    val resource: LinkedResource?
        get() = tile.resource

    val accessibilityText: String?
        get() = tile.accessibilityText

    /**
     * A lookbook tile without a look, and any tile kind not listed here, has no title.
     */
    val title: String?
        get() = when (val t = tile) {
            is BaseImageTile -> t.title
            is ProductListTile -> t.title
            is LookbookTile -> t.look?.title
            else -> null
        }

    /** The tile's image (a lookbook tile's look, a video tile's placeholder) at the sizes the view reports. */
    fun image(sizes: Observable<IntArray>): Observable<ImageService.ProductImageDrawable> {
        // The elvis return covers both a listed kind whose URL is null and an unlisted kind; the
        // caller then gets a stream that completes without an image.
        val url = when (val t = tile) {
            is BaseImageTile -> t.imageUrl
            is LookbookTile -> t.imageUrl
            is VideoTile -> t.placeholderUrl
            else -> null
        } ?: return Observable.empty()
        return dependencies.imageService.tileImage(dependencies.resources, Observable.just(url), sizes, ImageService.SOLID)
    }

    /** The products of a product list tile; null for other tiles. */
    val productListViewModel: HorizontalProductListViewModel? by lazy {
        // For other tiles lazy stores null, so the provider is never asked.
        val t = tile as? ProductListTile ?: return@lazy null
        dependencies.horizontalProductListViewModelProvider.get().also { list ->
            when (t.type) {
                ProductListTile.TYPE_RECENTLY_VIEWED -> list.showRecentlyViewed()
                // Needs both the recommender id and the visitor id; if either is null the list is
                // left with no spec. The visitor id is read once, on first access, and not again
                // later.
                ProductListTile.TYPE_RECOMMENDATION -> {
                    val recommender = t.recommenderId
                    val visitor = dependencies.visitorManager.latestVisitorId
                    if (recommender != null && visitor != null) {
                        list.setDatasourceSpec(ProductSelectionDatasource.Spec(RecommendedProductSelection(recommender, visitor, t.categoryId)))
                    }
                }
                else -> t.categoryId?.let {
                    list.setDatasourceSpec(ProductSelectionDatasource.Spec(CategoryProductSelection(it, null, t.filterList)))
                }
            }
        }
    }

    /**
     * Injected once and handed, as dependencies, to every tile view model its create makes, so all
     * those tiles share the same image service, list provider and visitor manager.
     */
    class Factory @Inject constructor(
        val imageService: ImageService,
        val preferences: Preferences,
        val context: Context,
        val storefrontApiController: StorefrontApiController,
        val resources: Resources,
        val horizontalProductListViewModelProvider: Provider<HorizontalProductListViewModel>,
        val visitorManager: VisitorManager,
        val themingEngine: ThemingEngine,
        val accountManager: AccountManager,
        val avatarViewModelFactory: AvatarViewModel.Factory
    ) {
        /** The personal header tile gets its own view model (greeting and avatar). */
        fun create(entry: TileEntry): HomeWallTileViewModel =
            if (entry.tile.viewType == Tile.PERSONAL_HEADER) PersonalHeaderTileViewModel(entry, this)
            else HomeWallTileViewModel(entry, this)
    }
}
