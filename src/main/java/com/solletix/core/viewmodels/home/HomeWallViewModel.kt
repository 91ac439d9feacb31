package com.solletix.core.viewmodels.home

import com.google.android.exoplayer2.upstream.cache.Cache
import com.solletix.core.jsonmodels.Home_wall
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.accounts.VisitorManager
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.room.entities.userproductinfo.RoomUserProductInfo
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.home.GridRow
import com.solletix.core.models.home.ProductListTile
import com.solletix.core.models.home.toNavigationRequest
import com.solletix.core.repositories.HomeWallRepository
import com.solletix.core.repositories.LinkedResourcePreloadingManager
import com.solletix.core.repositories.UserProductListRepository
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.cart.CartNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The home wall: its layout and rows of tiles, loaded for the account in effect. A "recently
 * viewed" list tile is left out while the customer has viewed no product. What the tiles link to
 * is preloaded once the wall is there; a tap on a tile is reported and opens what it links to, a
 * tap on a product of a product list tile opens its page.
 */
class HomeWallViewModel @Inject constructor(
    private val repository: HomeWallRepository,
    private val tileViewModelFactory: HomeWallTileViewModel.Factory,
    val videoCache: Cache,
    private val analyticsTracker: AnalyticsTracker,
    val resources: Resources,
    private val userProductListRepository: UserProductListRepository,
    val storefrontApiController: StorefrontApiController,
    private val preloadingManager: LinkedResourcePreloadingManager,
    private val visitorManager: VisitorManager,
    private val storeConfiguration: StoreConfiguration,
    private val accountManager: AccountManager
) : FragmentViewModel {
    private val previewId = BehaviorSubject.createDefault(NO_PREVIEW)
    private val navigationRequests = PublishSubject.create<NavigationRequest>()

    /** Shows the preview wall [id] in place of the current one. */
    fun setPreviewId(id: String?) = previewId.onNext(id ?: NO_PREVIEW)

    private val wall: Observable<HomeWallRepository.HomeWall> by lazy {
        previewId.distinctUntilChanged()
            .switchMap { repository.homeWall(it.takeIf { id -> id != NO_PREVIEW }) }
            .doOnNext { wall -> preloadingManager.preload(wall.rows.flatMap { row -> row.tileEntries.mapNotNull { it.tile.resource } }) }
            .replay(1)
            .refCount()
    }

    val layout: Observable<Home_wall>
        get() = wall.map { it.layout }

    val rows: Observable<List<GridRow>>
        get() = wall.map { wall -> wall.rows.map { row -> GridRow(row.tileEntries.filter { isShown(it.tile) }) }.filter { it.tileEntries.isNotEmpty() } }

    /** Shared, so the tiles shown are the ones whose requests are heard. */
    val tileViewModels: Observable<List<HomeWallTileViewModel>> by lazy {
        rows.map { rows -> rows.flatMap { row -> row.tileEntries.map { tileViewModelFactory.create(it) } } }.replay(1).refCount()
    }

    private fun isShown(tile: com.solletix.core.models.home.Tile): Boolean =
        !(tile is ProductListTile && tile.type == ProductListTile.TYPE_RECENTLY_VIEWED &&
            userProductListRepository.getProductIds(RoomUserProductInfo.RECENTLY_VIEWED).isEmpty())

    /** The visitor session runs while the wall is shown, for the personal tiles. */
    override fun onResume() = visitorManager.startSession()

    override fun onPause() = visitorManager.pauseSession()

    fun onTileTapped(tile: HomeWallTileViewModel) {
        analyticsTracker.eventHomeWallTileTapped(tile.tile)
        // The store locator is offered where the store shows its physical stores.
        tile.resource?.toNavigationRequest(storeConfiguration.isStoreStockEnabled())
            ?.take(1)
            ?.subscribe { navigationRequests.onNext(it) }
    }

    /** The cart button of the toolbar opens the cart. */
    fun onCartTapped() {
        analyticsTracker.eventNavigationBarCartButtonTapped()
        navigationRequests.onNext(CartNavigationRequest())
    }

    override fun navigationRequests(): Observable<NavigationRequest> = Observable.merge(navigationRequests,
        // A wall that failed to load has no tiles to hear; its failure must not end the screen's requests.
        tileViewModels.onErrorReturnItem(emptyList()).switchMap { tiles -> Observable.merge(tiles.mapNotNull { it.productListViewModel?.navigationRequests() }) })

    companion object {
        private const val NO_PREVIEW = ""
    }
}
