package com.solletix.core.views.productdescription

import android.content.Context
import android.widget.FrameLayout
import com.solletix.core.viewmodels.productdescription.ProductDescriptionItemViewModel
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The view of one description item.
 */
abstract class ProductDescriptionItemViewable<VM : ProductDescriptionItemViewModel>(context: Context) : FrameLayout(context) {

    /** Shows the view model; disposing unbinds it. */
    abstract fun bindViewModel(viewModel: VM): Disposable
}
