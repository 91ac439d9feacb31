/*
 * An extension installed on the image-annotation point that follows a product view model while its
 * binding is undisposed.
 */
package com.solletix.core.extensions

import com.solletix.core.library.extensions.Extension
import com.solletix.core.viewmodels.HasProductAnnotationViewModel
import io.reactivex.rxjava3.disposables.Disposable

interface ProductImageAnnotationsExtension : Extension<ProductImageAnnotationsExtensionPoint> {
    /** Follows the shown product; disposing stops following it. */
    fun bindViewModel(viewModel: HasProductAnnotationViewModel): Disposable
}
