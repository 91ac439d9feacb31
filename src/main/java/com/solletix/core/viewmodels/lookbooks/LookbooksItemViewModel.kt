package com.solletix.core.viewmodels.lookbooks

import android.content.Context
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.lookbooks.Lookbook
import io.reactivex.rxjava3.core.Observable

/**
 * A lookbook of the lookbooks list: its title, date and cover image.
 */
class LookbooksItemViewModel(
    val lookbook: Lookbook,
    private val context: Context,
    private val imageService: ImageService,
    private val resources: Resources
) {

    class Factory(
        private val context: Context,
        private val imageService: ImageService,
        private val resources: Resources
    ) {
        fun create(lookbook: Lookbook): LookbooksItemViewModel = LookbooksItemViewModel(lookbook, context, imageService, resources)
    }

    val title: String
        get() = lookbook.title.orEmpty()

    val date: String
        get() = lookbook.date.orEmpty()

    /** The cover at the sizes the view reports; the placeholder while there is no cover. */
    fun image(sizes: Observable<IntArray>): Observable<ImageService.ProductImageDrawable> =
        lookbook.imageUrl?.let { imageService.tileImage(resources, Observable.just(it), sizes, ImageService.SOLID) }
            ?: imageService.getProductPlaceholder(ImageService.SOLID, ImageService.ProductImageDrawable.LoadingState.FAILED)
}
