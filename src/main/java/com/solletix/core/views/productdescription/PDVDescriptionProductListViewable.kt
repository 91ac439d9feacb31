package com.solletix.core.views.productdescription

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solletix.core.viewmodels.productdescription.PDVDescriptionProductListViewModel
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The title of a product list row; the row is hidden while its list has no products. The list
 * itself is placed under the title in [listContainer] by the screen that owns the fragment.
 */
class PDVDescriptionProductListViewable(context: Context) : ProductDescriptionItemViewable<PDVDescriptionProductListViewModel>(context) {

    val titleView = TextView(context)
    val listContainer = LinearLayout(context)

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(listContainer)
        })
    }

    override fun bindViewModel(viewModel: PDVDescriptionProductListViewModel): Disposable {
        titleView.text = viewModel.title
        return viewModel.productListFragmentViewModel.hasProducts()
            .subscribe { visibility = if (it) View.VISIBLE else View.GONE }
    }
}
