/*
 * Shows one product card in the drawer and rebinds it to each product the view model picks from
 * the visible-product stream. The card is inflated for the first product and reused after that.
 */
package com.solletix.core.views.lookbooks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solletix.core.R
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.lookbooks.LookbookVideoProductDrawerViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.SerialDisposable

/**
 * The drawer under the lookbook video: the card of the product the video shows.
 */
class LookbookVideoProductDrawerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Kept across binds, so a later bindViewModel reuses the card already added.
     */
    private var card: LookbookVideoProductItemView? = null

    fun bindViewModel(
        viewModel: LookbookVideoProductDrawerViewModel,
        visibleProduct: Observable<Optional<String>>
    ): Disposable {
        val cardBinding = SerialDisposable()
        val subscription = viewModel.item(visibleProduct).subscribe { item ->
            // The card keeps the last product while the drawer slides out.
            item.valueOrNull?.let { itemViewModel ->
                val view = card ?: (LayoutInflater.from(context)
                    .inflate(R.layout.lookbook_video_product_item, this, false) as LookbookVideoProductItemView)
                    .also {
                        addView(it)
                        card = it
                    }
                // Disposes the old card binding before resetState, so the old product's stream
                // cannot write into the reset card.
                cardBinding.set(null)
                view.resetState()
                cardBinding.set(view.bindViewModel(itemViewModel))
            }
        }
        // Disposing stops the product stream first, then the card's binding. The card stays in the
        // drawer.
        return Disposable.fromAction {
            subscription.dispose()
            cardBinding.dispose()
        }
    }
}
