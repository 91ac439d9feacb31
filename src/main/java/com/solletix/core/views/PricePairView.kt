/*
 * Lays out a struck-through former price to the left of the current price and keeps both in step
 * with a PricePairViewModel. bindViewModel combines the two price streams, so nothing is shown
 * until each has emitted once. After that, any change updates both labels and the accessibility
 * text. The caller owns the returned disposable.
 */
package com.solletix.core.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solletix.core.SolletixApplication
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.util.AccessibilityHelper
import com.solletix.core.viewmodels.PricePairViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A product's price, with the former price struck through beside it while the product is reduced.
 * The pair is read out as one price description.
 */
class PricePairView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    lateinit var themingEngine: ThemingEngine
    @get:JvmName("getStoreResources")
    lateinit var resources: Resources
    lateinit var storeConfiguration: StoreConfiguration

    val effectivePriceView = TextView(context)
    val originalPriceView = TextView(context).apply {
        // Adds the strike-through flag while keeping the TextView's other paint flags.
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        visibility = View.GONE
    }

    init {
        SolletixApplication.getComponent().inject(this)
        orientation = HORIZONTAL
        addView(originalPriceView)
        addView(effectivePriceView)
        // Runs once both children have been added to this layout.
        themingEngine.themeView(this)
    }

    fun bindViewModel(viewModel: PricePairViewModel): Disposable =
        Observable.combineLatest(viewModel.effectivePrice(), viewModel.originalPrice()) { effective, original -> Pair(effective, original) }
            .subscribe { (effective, original) ->
                effectivePriceView.text = effective
                originalPriceView.visibility = if (original.isPresent) View.VISIBLE else View.GONE
                originalPriceView.text = original.valueOrNull ?: ""
                // Without a former price, the effective price is passed in both places.
                AccessibilityHelper.formatPriceForAccessibility(this, resources, viewModel.currencyCode, effective, original.valueOrNull ?: effective)
            }
}
