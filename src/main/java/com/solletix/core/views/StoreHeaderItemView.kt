/*
 * Shows a section heading in the store list. onFinishInflate finds the title view, and
 * bindViewModel copies the view model's headerTitle once, adds the h2 style class and applies
 * theming. No subscriptions are made, so the returned composite is empty.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.solletix.core.R
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.viewmodels.StoreHeaderItemViewModel

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class StoreHeaderItemView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet), StoreListItemView<StoreHeaderItemViewModel> {
    // Properties
    var headerTitle: TextView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // bind views
        headerTitle = findViewById(R.id.header_title)
    }

    companion object {
        /**
         * Inflated without attaching to parent; the layout's root must be this class for the cast
         * to hold.
         */
        fun newInstance(inflater: LayoutInflater, parent: ViewGroup?) =
            inflater.inflate(R.layout.store_header_item, parent, false) as StoreHeaderItemView
    }

    override fun bindViewModel(viewModel: StoreHeaderItemViewModel): Disposable {
        val disposables = CompositeDisposable()
        headerTitle?.let{
            it.text = viewModel.headerTitle
        }
        ThemingUtils.addStyleClass(headerTitle, viewModel.resources.getString(R.string.theme_identifier_class_h2))
        ThemingUtils.themeIfNeeded(viewModel.themingEngine, headerTitle)
        // Returned only to match the list item contract; disposing it stops nothing.
        return disposables
    }

    override fun asView() = this

}
