/*
 * Builds the cart's promotions list and binds it to a CartPromotionsDrawerViewModel. Each new item
 * list tears down the old rows and their image subscriptions and builds new rows. A tap on a row
 * or on its add button calls the view model with the row's position. A set kept for each binding
 * makes sure each promotion id is reported as presented only the first time it appears, and
 * disposing the result removes all rows.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solletix.core.SolletixApplication
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.viewmodels.cart.CartPromotionsDrawerItemViewModel
import com.solletix.core.viewmodels.cart.CartPromotionsDrawerViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * The promotions drawer at the top of the cart: one row per promotion (title, description, image,
 * add button). A tap on a row goes to the drawer's view model; each promotion shown is reported to
 * analytics once per binding, with its position.
 */
class CartPromotionsDrawerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    init {
        SolletixApplication.getComponent().inject(this)
        orientation = VERTICAL
    }

    fun bindViewModel(viewModel: CartPromotionsDrawerViewModel): Disposable {
        val subscription = CompositeDisposable()
        // Row image subscriptions live in their own composite inside the outer one, so they can be
        // cleared for each new list and are also ended when the result is disposed.
        val rows = CompositeDisposable()
        subscription.add(rows)
        // The set lasts for one binding, so a new bindViewModel call reports every promotion
        // again.
        val reported = HashSet<String>()
        subscription.add(viewModel.items().subscribe { items ->
            rows.clear()
            removeAllViews()
            items.forEachIndexed { index, item ->
                addView(row(item, index, viewModel, rows), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                // HashSet.add returns true only for a new id; e.g. the lists [A, B] and then [B,
                // C] report A at 0 and B at 1, and then only C at 1.
                if (reported.add(item.promotionId)) {
                    analyticsTracker.eventPresentedPromotion(item.promotionId, item.title, index.toString())
                }
            }
            // An empty list hides the whole drawer instead of leaving an empty view in place.
            visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        })
        // On dispose the rows are removed; their image subscriptions end through the rows
        // composite added above.
        subscription.add(Disposable.fromAction { removeAllViews() })
        return subscription
    }

    private fun row(
        item: CartPromotionsDrawerItemViewModel,
        index: Int,
        viewModel: CartPromotionsDrawerViewModel,
        subscription: CompositeDisposable
    ): View {
        val image = ImageView(context)
        val row = LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(image)
            addView(LinearLayout(context).apply {
                orientation = VERTICAL
                addView(TextView(context).apply { text = item.title })
                addView(TextView(context).apply { text = item.description })
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            if (item.showsAddButton) {
                addView(TextView(context).apply {
                    text = item.addButtonTitle
                    // The add button and the row call the same handler with the same index, so the
                    // view model cannot tell the two taps apart.
                    setOnClickListener { viewModel.onPromotionTapped(index) }
                })
            }
            setOnClickListener { viewModel.onPromotionTapped(index) }
        }
        // The image stays hidden when the promotion has no image or the load fails.
        subscription.add(item.image(context).subscribe({ maybe ->
            image.setImageDrawable(maybe.valueOrNull)
            image.visibility = if (maybe.isPresent) View.VISIBLE else View.GONE
        }, { image.visibility = View.GONE }))
        return row
    }
}
