package com.solletix.core.extensions

import com.solletix.core.library.extensions.Extension
import com.solletix.core.viewmodels.ProductInfoViewModel
import io.reactivex.rxjava3.disposables.Disposable

interface ProductInfoViewExtension : Extension<ProductInfoViewExtensionPoint> {
    /** Follows the shown product; disposing stops following it. */
    fun bindViewModel(viewModel: ProductInfoViewModel): Disposable
}
