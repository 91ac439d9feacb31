/*
 * Shows a single message row naming the search query that matched no stores. The text is built
 * once on bind from the view model's resources and query, so there is no stream to follow and
 * nothing to dispose.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.viewmodels.StoreNoResultsItemViewModel
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The row that tells a store search found nothing.
 */
class StoreNoResultsItemView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet), StoreListItemView<StoreNoResultsItemViewModel> {

    private var message: TextView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        message = findViewById(R.id.no_results_text)
    }

    override fun bindViewModel(viewModel: StoreNoResultsItemViewModel): Disposable {
        // The query fills the string's format argument. If onFinishInflate has not run, message is
        // null and nothing is set.
        message?.text = viewModel.resources.getString(R.string.store_locator_no_results_for_query, viewModel.query)
        return Disposable.empty()
    }

    override fun asView() = this

    companion object {
        fun newInstance(inflater: LayoutInflater, parent: ViewGroup?) =
            inflater.inflate(R.layout.store_no_results_item, parent, false) as StoreNoResultsItemView
    }
}
