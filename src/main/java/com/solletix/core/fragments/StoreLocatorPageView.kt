package com.solletix.core.fragments

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A page of the store locator (the list or the map), showing the states of its view model.
 */
abstract class StoreLocatorPageView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    abstract fun bind(viewModel: StoreLocatorViewModel): Disposable

    abstract fun handleStateChange(state: StoreLocatorViewModel.State)
}
