/*
 * Checks that the gallery view model builds one item per media entry of a product, marks video
 * items and re-emits tapped indices. The item factory is handed to the gallery factory through a
 * lambda. The product is a dynamic proxy that answers only its media list and id.
 */
package com.solletix.core.viewmodels

import com.bumptech.glide.Glide
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.models.catalog.products.ProductInfo
import com.solletix.core.repositories.TestApi
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class GalleryViewModelTest {

    @Test
    fun aProductGetsOnePagePerMediaEntryAndATapTellsItsPage() {
        val app = RuntimeEnvironment.getApplication()
        val api = TestApi("{}")
        val resources = TestResources(app)
        // The error handler rethrows anything the image service reports, so any image error fails
        // the test.
        val itemFactory = GalleryItemViewModel.Factory(app, ImageService(Glide.get(app), resources, api.configuration) { throw it },
            resources, api.performanceTracker)
        // One image followed by one video; the assertions check that the item order follows this
        // media order.
        val product = productWithMedia(listOf(Product.Media.Image("/a.jpg"), Product.Media.Video("/large.mp4", null)))
        val gallery = GalleryViewModel.Factory({ itemFactory }, api.storefrontApiController).create(Observable.just(product))
        val taps = gallery.itemTaps().test()

        val pages = gallery.items.blockingFirst()
        gallery.onItemTapped(1)

        // The image and the video map to isVideo false and true, and the video item keeps its URL.
        assertEquals(listOf(false, true), pages.map { it.isVideo })
        assertEquals("/large.mp4", pages[1].videoUrl.get())
        taps.assertValue(1)
    }

    /**
     * Implements ProductInfo with a JDK proxy: getMediaList and getId return fixed values and
     * every other method returns null.
     */
    private fun productWithMedia(media: List<Product.Media>): ProductInfo =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProductInfo::class.java)) { _, method, _ ->
            when (method.name) {
                "getMediaList" -> media
                "getId" -> "p1"
                else -> null
            }
        } as ProductInfo
}
