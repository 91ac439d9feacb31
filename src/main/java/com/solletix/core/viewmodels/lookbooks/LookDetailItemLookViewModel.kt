/*
 * Holds one look for its detail screen and turns requested sizes into that look's picture through
 * the shared lookImage helper. The nested Factory binds the services, so callers pass only the
 * look.
 */
package com.solletix.core.viewmodels.lookbooks

import com.solletix.core.library.api.ImageService
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.lookbooks.Look
import io.reactivex.rxjava3.core.Observable

/**
 * The picture of the look on the look's detail screen.
 */
class LookDetailItemLookViewModel(
    val look: Look,
    private val imageService: ImageService,
    private val resources: Resources
) {

    class Factory(
        private val imageService: ImageService,
        private val resources: Resources
    ) {
        fun create(look: Look): LookDetailItemLookViewModel = LookDetailItemLookViewModel(look, imageService, resources)
    }

    /**
     * No scheduler is applied here, unlike the list item's image, so emissions arrive on whatever
     * thread the image service uses.
     */
    fun image(sizes: Observable<IntArray>): Observable<ImageService.ProductImageDrawable> =
        lookImage(imageService, resources, look, sizes)
}
