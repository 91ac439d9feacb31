package com.solletix.core.viewmodels

import android.content.Context
import com.solletix.core.library.analytics.FirebasePerformanceHelper
import com.solletix.core.library.analytics.PerformanceTracker
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * One page of a product's gallery: an image, or a video whose still is shown. The image is loaded
 * once the page knows its size, and the load is traced.
 */
class GalleryItemViewModel(
    private val context: Context,
    private val imageService: ImageService,
    private val resources: Resources,
    private val performanceTracker: PerformanceTracker,
    val productId: String,
    val media: Product.Media,
    val index: Int
) {
    private val sizes = BehaviorSubject.create<IntArray>()

    val isVideo: Boolean
        get() = media is Product.Media.Video

    /** The video's address, large preferred; empty for an image. */
    val videoUrl: Optional<String>
        get() = (media as? Product.Media.Video)?.let { Optional.ofNullable(it.large ?: it.small) } ?: Optional.empty()

    /** The page tells its size in pixels (width, height) before the image loads. */
    fun setSize(width: Int, height: Int) {
        if (width > 0 && height > 0) sizes.onNext(intArrayOf(width, height))
    }

    /** The image, with placeholders while it loads or when it fails; traced until it is loaded. */
    fun image(): Observable<ImageService.ProductImageDrawable> {
        val path: Optional<String> = when (media) {
            is Product.Media.Image -> Optional.of(media.path)
            is Product.Media.Video -> Optional.empty()
        }
        return Observable.defer {
            val trace = performanceTracker.newTrace(
                FirebasePerformanceHelper.TraceInfo.create(FirebasePerformanceHelper.TraceType.DETAILED_PRODUCT_FETCH_IMAGE, productId).id)
            trace.putAttribute(FirebasePerformanceHelper.PerformanceAttributeKey.INDEX, index.toString())
            trace.start()
            imageService.productImage(resources, Observable.just(path), sizes, true, ImageService.SOLID)
                .doOnNext { if (it.loadingState != ImageService.ProductImageDrawable.LoadingState.LOADING && !trace.isStopped) trace.stop() }
                .doOnDispose { if (!trace.isStopped) trace.stop() }
        }
    }

    class Factory @Inject constructor(
        private val context: Context,
        private val imageService: ImageService,
        private val resources: Resources,
        private val performanceTracker: PerformanceTracker
    ) {
        fun create(productId: String, media: Product.Media, index: Int) =
            GalleryItemViewModel(context, imageService, resources, performanceTracker, productId, media, index)
    }
}
