/*
 * Sets up a horizontal RecyclerView of product cards with padding from its MarginSpec and a fixed
 * gap between cards. Card taps go through a replaceable handler: bind points it at the current
 * view model and its analytics context, and disposing the binding resets it, so one adapter serves
 * successive bindings.
 */
package com.solletix.core.views

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.adapters.ProductCardListAdapter
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.ui.LinearLayoutManager
import com.solletix.core.viewmodels.HorizontalProductListViewModel
import com.solletix.core.viewmodels.ProductCardItemViewModel
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

/**
 * A horizontally scrolling row of product cards. Binding it to a list view model shows the
 * list's products, reports the list as displayed once it has products, restores the scroll
 * position from a saved state, and passes card taps to the view model.
 */
class HorizontalProductListView(
    context: Context,
    attrs: AttributeSet?,
    private val marginSpec: MarginSpec
) : RecyclerView(context, attrs) {

    @Inject lateinit var themingEngine: ThemingEngine
    @Inject lateinit var resources: Resources
    @Inject lateinit var storefrontApiController: StorefrontApiController
    @Inject lateinit var vmFactory: ProductCardItemViewModel.Factory
    @Inject lateinit var analyticsTracker: AnalyticsTracker

    /** The start and end margins of the row, in pixels. */
    class MarginSpec(val start: Int, val end: Int)

    /**
     * Public so owners can save its scroll state and hand it back to bind.
     */
    val linearLayoutManager = LinearLayoutManager(context).apply { orientation = HORIZONTAL }

    private var onCardTapped: (Int, ProductCardItemViewModel) -> Unit = { _, _ -> }
    /**
     * The adapter calls through onCardTapped on each tap, so it reaches whatever handler the
     * latest bind installed.
     */
    private val adapter = ProductCardListAdapter { index, card -> onCardTapped(index, card) }

    init {
        SolletixApplication.getComponent().inject(this)
        layoutManager = linearLayoutManager
        setAdapter(adapter)
        // Cards scroll through the start and end padding instead of being cut off at it.
        clipToPadding = false
        setPadding(marginSpec.start, paddingTop, marginSpec.end, paddingBottom)
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                // Every card after the first gets half of DEFAULT_MARGIN on its left, 8 dp for the
                // 16 dp default; position 0, or a view no longer in the adapter (-1), gets none.
                // This gap ignores marginSpec.
                if (parent.getChildAdapterPosition(view) > 0) outRect.left = DEFAULT_MARGIN / 2
            }
        })
        ThemingUtils.style(this).c(R.string.theme_identifier_class_horizontal_product_list)
    }

    /**
     * A null saved state becomes an empty stream, so nothing is restored.
     */
    fun bind(
        spec: HorizontalProductListViewModel.ProductListSpec,
        analyticsContext: HorizontalProductListViewModel.ProductListAnalyticsContext,
        savedState: Parcelable?,
        viewModel: HorizontalProductListViewModel
    ): Disposable = bind(spec, analyticsContext, savedState?.let { Observable.just(it) } ?: Observable.empty(), viewModel)

    fun bind(
        spec: HorizontalProductListViewModel.ProductListSpec,
        analyticsContext: HorizontalProductListViewModel.ProductListAnalyticsContext,
        savedState: Observable<Parcelable>,
        viewModel: HorizontalProductListViewModel
    ): Disposable {
        val subs = CompositeDisposable()
        contentDescription = spec.title
        onCardTapped = { index, card -> viewModel.onProductTapped(index, card.product, analyticsContext) }
        viewModel.cardViewModels.subscribe { cards ->
            adapter.items = cards
            // onDisplayed is called on every non-empty emission, not only the first; an empty list
            // is shown but not reported.
            if (cards.isNotEmpty()) viewModel.onDisplayed(analyticsContext)
        }.addTo(subs)
        // Only the first saved state is applied; later emissions are ignored.
        savedState.take(1).subscribe { linearLayoutManager.onRestoreInstanceState(it) }.addTo(subs)
        // On dispose the tap handler goes back to a no-op, so taps after unbinding do not reach
        // the old view model.
        subs.add(Disposable.fromAction { onCardTapped = { _, _ -> } })
        return subs
    }

    companion object {
        /** The margin between cards and at the row's start, in pixels. */
        @JvmField
        val DEFAULT_MARGIN: Int = ViewUtils.dpToPx(16f)

        fun create(context: Context, attrs: AttributeSet? = null, marginSpec: MarginSpec): HorizontalProductListView =
            HorizontalProductListView(context, attrs, marginSpec)
    }
}
