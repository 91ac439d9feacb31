package com.solletix.core.viewmodels

import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.catalog.products.ProductInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider

/**
 * A product's gallery: one page per media entry of the product, the page shown, and taps on a page
 * (which open the fullscreen gallery at that page).
 */
class GalleryViewModel(
    private val itemFactoryProvider: Provider<GalleryItemViewModel.Factory>,
    private val storefrontApiController: StorefrontApiController,
    productInfo: Observable<out ProductInfo>,
    initialPage: Int
) {
    private val currentPage = BehaviorSubject.createDefault(initialPage)
    private val taps = PublishSubject.create<Int>()

    /** The pages; a product without media has none. A new product gives new pages. */
    val items: Observable<List<GalleryItemViewModel>> = productInfo
        .map { info ->
            val factory = itemFactoryProvider.get()
            info.mediaList.mapIndexed { index, media -> factory.create(info.id, media, index) }
        }
        .replay(1).autoConnect()

    fun currentPage(): Observable<Int> = currentPage.distinctUntilChanged()

    fun onPageSelected(page: Int) {
        currentPage.onNext(page)
    }

    fun onItemTapped(page: Int) {
        taps.onNext(page)
    }

    /** The index of each tapped page. */
    fun itemTaps(): Observable<Int> = taps

    class Factory @Inject constructor(
        private val itemFactoryProvider: Provider<GalleryItemViewModel.Factory>,
        private val storefrontApiController: StorefrontApiController
    ) {
        @JvmOverloads
        fun create(productInfo: Observable<out ProductInfo>, initialPage: Int = 0) =
            GalleryViewModel(itemFactoryProvider, storefrontApiController, productInfo, initialPage)
    }
}
