/*
 * Holds one look for a lookbook's list of looks and offers its title and its picture at the
 * requested sizes. The picture is delivered on the main-thread scheduler that the Factory was
 * given. The Factory binds the shared services, so callers pass only the look.
 */
package com.solletix.core.viewmodels.lookbooks

import com.solletix.core.library.api.ImageService
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.lookbooks.Look
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/**
 * A look of a lookbook: its picture.
 */
class LookItemViewModel(
    val look: Look,
    private val imageService: ImageService,
    private val resources: Resources,
    private val mainThread: Scheduler
) {

    class Factory(
        private val imageService: ImageService,
        private val resources: Resources,
        private val mainThread: Scheduler
    ) {
        fun create(look: Look): LookItemViewModel = LookItemViewModel(look, imageService, resources, mainThread)
    }

    /**
     * A null title becomes empty text, so views never get null.
     */
    val title: String
        get() = look.title.orEmpty()

    /**
     * observeOn moves only the emissions to the main thread; the loading before it runs on
     * whatever thread the image service uses.
     */
    fun image(sizes: Observable<IntArray>): Observable<ImageService.ProductImageDrawable> =
        lookImage(imageService, resources, look, sizes).observeOn(mainThread)
}

/** The picture of [look] at [sizes]; the placeholder while the look has none. */
internal fun lookImage(
    imageService: ImageService,
    resources: Resources,
    look: Look,
    sizes: Observable<IntArray>
): Observable<ImageService.ProductImageDrawable> =
    look.imageUrl?.let { imageService.tileImage(resources, Observable.just(it), sizes, ImageService.SOLID) }
        ?: imageService.getProductPlaceholder(ImageService.SOLID, ImageService.ProductImageDrawable.LoadingState.FAILED)
