package com.solletix.core.viewmodels

import com.solletix.core.SolletixApplication
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.ProductInfo
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.util.CrashReporter
import io.reactivex.rxjava3.core.Observable

/**
 * The fullscreen gallery of one product, opened at a page: it loads the detailed product and shows
 * its media. A product that fails to load is reported and leaves the gallery empty.
 */
class FullscreenGalleryActivityViewModel(productId: String, initialPage: Int) {

    lateinit var galleryViewModelFactory: GalleryViewModel.Factory
    lateinit var productRepository: ProductRepository
    lateinit var crashReporter: CrashReporter
    lateinit var analyticsTracker: AnalyticsTracker

    val galleryViewModel: GalleryViewModel

    init {
        SolletixApplication.getComponent().inject(this)
        val product: Observable<ProductInfo> = productRepository
            .getDetailedProduct(DetailedProduct.Identifier(productId))
            .map<ProductInfo> { it }
            .doOnError { crashReporter.reportNonFatal(it) }
            .onErrorResumeNext { Observable.empty() }
            .replay(1).autoConnect()
        galleryViewModel = galleryViewModelFactory.create(product, initialPage)
    }
}
