/*
 * Builds one equal-width button per key action item on each bind and sends every tap to that view
 * model. Disposing the returned handle cuts the taps off, but the buttons stay until the next
 * bind.
 */
package com.solletix.core.views.productdescription

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A row of key action buttons, one per item, with its icon and title.
 */
class PDVKeyActionButtonsViewable(context: Context) : ProductDescriptionItemViewable<PDVKeyActionButtonsViewModel>(context) {

    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    init {
        addView(row)
    }

    override fun bindViewModel(viewModel: PDVKeyActionButtonsViewModel): Disposable {
        // Cleared first so that a second bind replaces the old buttons instead of adding to them.
        row.removeAllViews()
        // Width 0 with weight 1 splits the row evenly, so three items each get a third of it.
        viewModel.items.forEach { item ->
            row.addView(Button(context).apply {
                text = item.buttonTitle
                contentDescription = item.contentTitle
                // A null icon leaves the button as text only; otherwise the icon sits above the
                // text.
                item.iconResId?.let { setCompoundDrawablesWithIntrinsicBounds(0, it, 0, 0) }
                setOnClickListener { viewModel.onItemClicked(item) }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        return Disposable.fromAction {
            for (i in 0 until row.childCount) {
                row.getChildAt(i).setOnClickListener(null)
            }
        }
    }
}
