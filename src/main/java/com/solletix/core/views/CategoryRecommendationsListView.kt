/*
 * Builds a vertical block with three children: a recommended-products horizontal list, a 1 dp
 * divider and a "more products" title label. Each constructor injects dependencies, styles the
 * layout, then adds the three children in that order. Their sizes come from the companion's dp
 * constants, and the list height comes from heightOfProductList. bindViewModel hands the list a
 * spec, an analytics context and any saved scroll state, and listViewSavedInstanceState reads that
 * state back from the list's layout manager. recommendationsOffset derives a dp figure from the
 * same constants and row math, so callers can use it without creating the view.
 */
package com.solletix.core.views

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import com.solletix.core.SolletixApplication
import com.solletix.core.R
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.models.home.GridTileEntry
import com.solletix.core.ui.DividerView
import com.solletix.core.viewmodels.CategoryRecommendationsListViewModel
import com.solletix.core.viewmodels.HorizontalProductListViewModel
import com.solletix.core.views.util.ViewUtils
import com.solletix.core.views.util.ViewUtils.dpToPx
import com.solletix.core.views.util.ViewUtils.pxToDp

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

class CategoryRecommendationsListView : LinearLayout, Viewable<CategoryRecommendationsListView> {
    /**
     * Injected at the top of every constructor. Each constructor reads the title string from it,
     * so injection must run before any child is built.
     */
    @Inject
    lateinit var resources: Resources
    /**
     * Public so callers can reach the list directly; its layout manager also backs
     * listViewSavedInstanceState.
     */
    lateinit var recommendedListView: HorizontalProductListView
    private lateinit var dividerView: DividerView
    private lateinit var productsListTitle: TextView

    /**
     * All four constructors repeat the same setup step for step, so any layout change must be made
     * in each of them.
     */
    constructor(context: Context) : super(context) {
        SolletixApplication.getComponent().inject(this)
        // Style classes are applied to the layout itself before any children are added.
        ThemingUtils.style(this)
                .c(R.string.theme_identifier_class_category_recommendations_list)
        orientation = VERTICAL
        z = 2f
        // Created with a null second argument and zero MarginSpec values. The list's vertical
        // spacing comes from the 30 dp top and 8 dp bottom padding set below.
        recommendedListView = HorizontalProductListView.create(getContext(),
                null,
                HorizontalProductListView.MarginSpec(0, 0))
        // The height depends only on screen width, so the list is sized before any data is bound.
        val listHeight = heightOfProductList(getContext())
        recommendedListView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, listHeight)
        recommendedListView.setPadding(0, dpToPx(LIST_TOP_PADDING), 0, dpToPx(LIST_BOTTOM_EXTRA_PADDING))
        addView(recommendedListView)
        dividerView = DividerView(getContext())
        val dividerHeight = dpToPx(DIVIDER_HEIGHT)
        dividerView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight)
        ThemingUtils.style(dividerView)
                .c(R.string.theme_identifier_class_divider)
        addView(dividerView)
        productsListTitle = TextView(getContext())
        val moreProductsTitleHeight = dpToPx(MORE_PRODUCTS_TITLE_HEIGHT)
        // Wrap-content wide and 30 dp high. The left margin matches the list's DEFAULT_MARGIN and
        // the top margin is 20 dp.
        val lp = MarginLayoutParams(LayoutParams.WRAP_CONTENT, moreProductsTitleHeight)
        lp.setMargins(HorizontalProductListView.DEFAULT_MARGIN, dpToPx(MORE_PRODUCTS_TITLE_TOP_PADDING), 0, 0)
        productsListTitle.layoutParams = lp
        productsListTitle.gravity = Gravity.START
        productsListTitle.text = resources.getString(R.string.category_view_more_products_title)
        ThemingUtils.style(productsListTitle)
                .c(R.string.theme_identifier_class_card_header, R.string.theme_identifier_class_product_list_title_label)
        addView(productsListTitle)
    }

    /**
     * Same setup as the single-context constructor; the attribute set is passed only to the
     * LinearLayout superclass.
     */
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        SolletixApplication.getComponent().inject(this)
        ThemingUtils.style(this)
                .c(R.string.theme_identifier_class_category_recommendations_list)
        orientation = VERTICAL
        z = 2f
        recommendedListView = HorizontalProductListView.create(getContext(),
                null,
                HorizontalProductListView.MarginSpec(0, 0))
        val listHeight = heightOfProductList(getContext())
        recommendedListView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, listHeight)
        recommendedListView.setPadding(0, dpToPx(LIST_TOP_PADDING), 0, dpToPx(LIST_BOTTOM_EXTRA_PADDING))
        addView(recommendedListView)
        dividerView = DividerView(getContext())
        val dividerHeight = dpToPx(DIVIDER_HEIGHT)
        dividerView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight)
        ThemingUtils.style(dividerView)
                .c(R.string.theme_identifier_class_divider)
        addView(dividerView)
        productsListTitle = TextView(getContext())
        val moreProductsTitleHeight = dpToPx(MORE_PRODUCTS_TITLE_HEIGHT)
        val lp = MarginLayoutParams(LayoutParams.WRAP_CONTENT, moreProductsTitleHeight)
        lp.setMargins(HorizontalProductListView.DEFAULT_MARGIN, dpToPx(MORE_PRODUCTS_TITLE_TOP_PADDING), 0, 0)
        productsListTitle.layoutParams = lp
        productsListTitle.gravity = Gravity.START
        productsListTitle.text = resources.getString(R.string.category_view_more_products_title)
        ThemingUtils.style(productsListTitle)
                .c(R.string.theme_identifier_class_card_header, R.string.theme_identifier_class_product_list_title_label)
        addView(productsListTitle)
    }

    /**
     * Same setup again; the attribute set and default style are passed only to the superclass.
     */
    constructor(context: Context?, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        SolletixApplication.getComponent().inject(this)
        ThemingUtils.style(this)
                .c(R.string.theme_identifier_class_category_recommendations_list)
        orientation = VERTICAL
        z = 2f
        recommendedListView = HorizontalProductListView.create(getContext(),
                null,
                HorizontalProductListView.MarginSpec(0, 0))
        val listHeight = heightOfProductList(getContext())
        recommendedListView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, listHeight)
        recommendedListView.setPadding(0, dpToPx(LIST_TOP_PADDING), 0, dpToPx(LIST_BOTTOM_EXTRA_PADDING))
        addView(recommendedListView)
        dividerView = DividerView(getContext())
        val dividerHeight = dpToPx(DIVIDER_HEIGHT)
        dividerView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight)
        ThemingUtils.style(dividerView)
                .c(R.string.theme_identifier_class_divider)
        addView(dividerView)
        productsListTitle = TextView(getContext())
        val moreProductsTitleHeight = dpToPx(MORE_PRODUCTS_TITLE_HEIGHT)
        val lp = MarginLayoutParams(LayoutParams.WRAP_CONTENT, moreProductsTitleHeight)
        lp.setMargins(HorizontalProductListView.DEFAULT_MARGIN, dpToPx(MORE_PRODUCTS_TITLE_TOP_PADDING), 0, 0)
        productsListTitle.layoutParams = lp
        productsListTitle.gravity = Gravity.START
        productsListTitle.text = resources.getString(R.string.category_view_more_products_title)
        ThemingUtils.style(productsListTitle)
                .c(R.string.theme_identifier_class_card_header, R.string.theme_identifier_class_product_list_title_label)
        addView(productsListTitle)
    }

    /**
     * Same setup again; all style arguments are passed only to the superclass.
     */
    constructor(context: Context?, attributeSet: AttributeSet?, defStyle: Int, defStyleRes: Int)
            : super(context, attributeSet, defStyle, defStyleRes) {
        SolletixApplication.getComponent().inject(this)
        ThemingUtils.style(this)
                .c(R.string.theme_identifier_class_category_recommendations_list)
        orientation = VERTICAL
        z = 2f
        recommendedListView = HorizontalProductListView.create(getContext(),
                null,
                HorizontalProductListView.MarginSpec(0, 0))
        val listHeight = heightOfProductList(getContext())
        recommendedListView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, listHeight)
        recommendedListView.setPadding(0, dpToPx(LIST_TOP_PADDING), 0, dpToPx(LIST_BOTTOM_EXTRA_PADDING))
        addView(recommendedListView)
        dividerView = DividerView(getContext())
        val dividerHeight = dpToPx(DIVIDER_HEIGHT)
        dividerView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight)
        ThemingUtils.style(dividerView)
                .c(R.string.theme_identifier_class_divider)
        addView(dividerView)
        productsListTitle = TextView(getContext())
        val moreProductsTitleHeight = dpToPx(MORE_PRODUCTS_TITLE_HEIGHT)
        val lp = MarginLayoutParams(LayoutParams.WRAP_CONTENT, moreProductsTitleHeight)
        lp.setMargins(HorizontalProductListView.DEFAULT_MARGIN, dpToPx(MORE_PRODUCTS_TITLE_TOP_PADDING), 0, 0)
        productsListTitle.layoutParams = lp
        productsListTitle.gravity = Gravity.START
        productsListTitle.text = resources.getString(R.string.category_view_more_products_title)
        ThemingUtils.style(productsListTitle)
                .c(R.string.theme_identifier_class_card_header, R.string.theme_identifier_class_product_list_title_label)
        addView(productsListTitle)
    }

    /**
     * Builds a spec with the fixed id "recommended_products" and the view model's title, falling
     * back to the recommendations title string when that is null. It then binds the list with a
     * "category" analytics context and the view model's saved RecyclerView state. The returned
     * CompositeDisposable holds only that one binding, so disposing it stops the list's updates.
     */
    fun bindViewModel(viewModel: CategoryRecommendationsListViewModel): Disposable {
        val disposables = CompositeDisposable()
        val productListSpec = HorizontalProductListViewModel.ProductListSpec(
                "recommended_products",
                viewModel.title
                        ?: resources.getString(R.string.horizontal_product_list_recommendations_title),
                viewModel.horizontalProductListViewModel.resources)
        val analyticsContext = HorizontalProductListViewModel.ProductListAnalyticsContext(productListSpec, "category")
        val d1 = recommendedListView.bind(productListSpec, analyticsContext, viewModel.recyclerViewSavedState,
                viewModel.horizontalProductListViewModel)
        d1.addTo(disposables)
        return disposables
    }

    /**
     * Read fresh from the LinearLayoutManager on each access, so it holds the current scroll
     * position at that moment; it is nullable.
     */
    val listViewSavedInstanceState: Parcelable?
        get() = recommendedListView.linearLayoutManager.onSaveInstanceState()

    /**
     * Satisfies Viewable by returning this view unchanged.
     */
    override fun asView(): CategoryRecommendationsListView {
        return this
    }

    companion object {
        /**
         * All constants are in dp and are converted with dpToPx where used. DEFAULT_PADDING is
         * used only in recommendationsOffset.
         */
        const val DEFAULT_PADDING = 16f
        const val LIST_TOP_PADDING = 30f
        const val LIST_BOTTOM_EXTRA_PADDING = 8f
        const val DIVIDER_HEIGHT = 1f
        const val MORE_PRODUCTS_TITLE_HEIGHT = 30f
        const val MORE_PRODUCTS_TITLE_TOP_PADDING = 20f

        /**
         * Returns the height of the horizontal recommended products list.
         */
        fun heightOfProductList(context: Context?): Int {
            // The screen width is split into twelve columns; for a 1080 px screen rowWidth is 90.
            val rowWidth = ViewUtils.getDeviceScreenWidthInPixels(context) / 12
            // Rounds one column's height (rowWidth × ASPECT_RATIO) to whole pixels, multiplies by
            // 20, then adds 54 dp in pixels. For a 1080 px screen this is rint(90 × ASPECT_RATIO)
            // × 20 + dpToPx(54).
            return Math.rint((rowWidth * GridTileEntry.ASPECT_RATIO).toDouble()).toInt() * 20 + dpToPx(54f)
        }

        /**
         * Calculates the vertical offset of the recommendations, in dp.
         */
        fun recommendationsOffset(context: Context?): Float {
            // 30 + 8 = 38 dp of list padding.
            val recommendationsTopMargin = LIST_TOP_PADDING + LIST_BOTTOM_EXTRA_PADDING
            // 20 + 30 = 50 dp for the title and its top margin.
            val viewMoreTextViewHeightWithMargin = MORE_PRODUCTS_TITLE_TOP_PADDING + MORE_PRODUCTS_TITLE_HEIGHT
            val rowWidth = ViewUtils.getDeviceScreenWidthInPixels(context) / 12
            // Unlike heightOfProductList, this multiplies by 20 before rounding and leaves out the
            // 54 dp, so its pixel part can differ from the list's rows by up to 10 px. It converts
            // that part to dp and adds 38 + 50 + 16 + 1 = 105 dp of fixed spacing.
            return pxToDp((Math.rint((rowWidth * 20 * GridTileEntry.ASPECT_RATIO).toDouble()).toInt())) +
                    recommendationsTopMargin + viewMoreTextViewHeightWithMargin + DEFAULT_PADDING + DIVIDER_HEIGHT
        }
    }
}
