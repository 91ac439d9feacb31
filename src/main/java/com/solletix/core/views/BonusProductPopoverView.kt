/*
 * Fills the popover with a bonus-product offer each time it is bound: the texts, a horizontal
 * product list and the two buttons. The product ids feed one detail spec, which both the list's
 * view model and the positive button use. All navigation goes to the popover controller. The list
 * view is made on the first bind and reused, and disposing the result clears the button listeners.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.PopoverFragment
import com.solletix.core.library.datasources.MultipleDetailedProductsDatasource
import com.solletix.core.library.datasources.WrapperDatasource
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.viewmodels.HorizontalProductListViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import javax.inject.Provider

/**
 * Offers the free products of a cart promotion as a row of product cards. A tapped card, or the
 * positive button (the first product), opens the product pages of the offer; "no thanks" closes
 * the popover.
 */
class BonusProductPopoverView(context: Context, attrs: AttributeSet) : PopoverView(context, attrs) {

    /**
     * A provider rather than a view model, so each bind gets a new list view model.
     */
    @Inject
    lateinit var productListViewModelProvider: Provider<HorizontalProductListViewModel>

    @Inject
    lateinit var storeConfiguration: StoreConfiguration

    private var productListView: HorizontalProductListView? = null

    init {
        SolletixApplication.getComponent().inject(this)
    }

    override fun bindViewModel(popOverController: PopoverController, arguments: PopoverFragment.Arguments): Disposable {
        // Any other arguments type throws a ClassCastException here.
        val bonus = arguments as PopoverFragment.Arguments.BonusProduct
        val subs = CompositeDisposable()
        val detailSpec = MultipleDetailedProductsDatasource.Spec(bonus.productIds)

        titleView.text = bonus.title ?: resources.getString(R.string.w3_webstore_bonus_product_title)
        descriptionView.text = bonus.message ?: ""
        // A null or blank message hides the description.
        descriptionView.visibility = if (bonus.message.isNullOrBlank()) View.GONE else View.VISIBLE
        secondaryDescriptionView.visibility = View.GONE
        positiveButton.setText(resources.getString(R.string.w3_webstore_bonus_product_choose))
        noThanksButton.setText(resources.getString(R.string.cart_promotion_popover_dismiss))

        val listViewModel = productListViewModelProvider.get()
        listViewModel.setDatasourceSpec(WrapperDatasource.Spec(detailSpec, false))
        // Kept in productListView so a later bind reuses the row instead of adding a second one.
        val listView = productListView ?: HorizontalProductListView.create(
            context,
            marginSpec = HorizontalProductListView.MarginSpec(HorizontalProductListView.DEFAULT_MARGIN, HorizontalProductListView.DEFAULT_MARGIN)
        ).also {
            productListView = it
            // The row goes between the texts and the buttons.
            container.addView(it, container.indexOfChild(positiveButton),
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val spec = HorizontalProductListViewModel.ProductListSpec(BONUS_PRODUCT_LIST_IDENTIFIER, bonus.title, resources)
        listView.bind(spec, HorizontalProductListViewModel.ProductListAnalyticsContext(spec, BONUS_PRODUCT_LIST_LOCATION), null, listViewModel)
            .addTo(subs)
        // Taps on product cards in the list go out as the popover's navigation requests.
        listViewModel.navigationRequests()
            .subscribe { popOverController.popoverNavigationRequest(it) }
            .addTo(subs)

        // With no product ids the button is disabled, since index 0 of the spec would not exist.
        positiveButton.isEnabled = bonus.productIds.isNotEmpty()
        positiveButton.setOnClickListener {
            // Index 0 opens the product pages at the first product of the same spec the list
            // shows.
            popOverController.popoverNavigationRequest(ProductDetailNavigationRequest(detailSpec, 0))
        }
        noThanksButton.setOnClickListener { popOverController.onClosePopover(false) }
        // The bound views are let go when the popover leaves the window, before its fragment unbinds it
        val positive = positiveButton
        val noThanks = noThanksButton
        subs.add(Disposable.fromAction {
            positive.setOnClickListener(null)
            noThanks.setOnClickListener(null)
        })
        // Only logged when the offer has a promotion id; the title sent is the one shown, after
        // the fallback.
        bonus.promotionId?.let { analyticsTracker.eventPresentedPopoverOfPromotion(it, titleView.text.toString(), BONUS_PRODUCT_LIST_LOCATION) }
        return subs
    }

    companion object {
        private const val BONUS_PRODUCT_LIST_IDENTIFIER = "bonus_products"
        private const val BONUS_PRODUCT_LIST_LOCATION = "bonus_product_popover"
    }
}
