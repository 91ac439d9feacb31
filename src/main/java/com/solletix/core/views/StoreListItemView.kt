package com.solletix.core.views

import android.view.View
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A row of the store lists, bound to the view model of its row type.
 */
interface StoreListItemView<VM> {
    fun bindViewModel(viewModel: VM): Disposable

    fun asView(): View
}
