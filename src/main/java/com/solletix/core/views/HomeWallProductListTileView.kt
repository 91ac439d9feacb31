/*
 * Builds a vertical pair of a title and a HorizontalProductListView, both padded by one margin
 * worked out once at construction; bindViewModel then sets the title and, when the tile has a
 * product list, binds the row to it.
 */
package com.solletix.core.views

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.viewmodels.HorizontalProductListViewModel
import com.solletix.core.viewmodels.home.HomeWallTileViewModel
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

/**
 * A product list tile of the home wall: the tile's title over a horizontal row of its products.
 * The row starts at the wall's horizontal margin, so the first card lines up with the tiles.
 */
class HomeWallProductListTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var storefrontApiController: StorefrontApiController

    private val titleView = TextView(context)
    private val listView: HorizontalProductListView

    init {
        // Injection must precede the margin lookup, which reads storefrontApiController.
        SolletixApplication.getComponent().inject(this)
        orientation = VERTICAL
        // Any missing link in the configuration chain falls back to DEFAULT_MARGIN; a configured
        // value is taken as dp and converted to pixels.
        val margin = storefrontApiController.currentStorefront?.configuration?.layout?.home_wall?.horizontal_margin
            ?.let { ViewUtils.dpToPx(it.toFloat()) } ?: HorizontalProductListView.DEFAULT_MARGIN
        titleView.setPadding(margin, 0, margin, 0)
        ThemingUtils.style(titleView).c(R.string.theme_identifier_class_card_header)
        addView(titleView)
        listView = HorizontalProductListView.create(context, null, HorizontalProductListView.MarginSpec(margin, margin))
        addView(listView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The scroll state of the row, to be handed back on the next bind. */
    val listSavedState: Parcelable?
        get() = listView.linearLayoutManager.onSaveInstanceState()

    fun bindViewModel(viewModel: HomeWallTileViewModel, savedState: Parcelable?): Disposable {
        val subs = CompositeDisposable()
        titleView.text = viewModel.title.orEmpty()
        // A tile without a product list keeps just its title and returns an empty binding.
        val list = viewModel.productListViewModel ?: return subs
        // The tile id names the list; a null id falls back to a fixed key.
        val spec = HorizontalProductListViewModel.ProductListSpec(viewModel.tile.id ?: "home_wall_product_list", viewModel.title, list.resources)
        // The analytics context tags the list with the home screen; the saved state, if any,
        // restores the row's scroll.
        listView.bind(spec, HorizontalProductListViewModel.ProductListAnalyticsContext(spec, "home"), savedState, list).addTo(subs)
        return subs
    }
}
