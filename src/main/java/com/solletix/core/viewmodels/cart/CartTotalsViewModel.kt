package com.solletix.core.viewmodels.cart

import com.solletix.core.R
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.checkout.Checkout
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.text.NumberFormat
import javax.inject.Named

/**
 * The cart's totals as the server last computed them: the secondary lines (subtotal, discounts,
 * loyalty discount, shipping, tax) above the grand total, in the store's price format.
 */
class CartTotalsViewModel(
    private val storeConfiguration: StoreConfiguration,
    @param:Named("mainThread") private val mainThread: Scheduler,
    private val cartCoordinator: CartCoordinator
) {

    /** One secondary line; [id] is what a store's CartTotalsExtension removes it by. */
    data class Line(val id: String, val titleResource: Int, val value: String)

    private fun format(): NumberFormat = NumberFormat.getCurrencyInstance(storeConfiguration.magentoPriceLocale)

    private val totals: Observable<Checkout.CheckoutTotalsState> = cartCoordinator.getTotals()

    fun secondaryLines(): Observable<List<Line>> = totals.map { lines(it) }.observeOn(mainThread)

    fun grandTotal(): Observable<String> = totals.map { format().format(it.grandTotal) }.observeOn(mainThread)

    /** The note under the total: tax included or not. */
    fun taxNoteResource(): Observable<Int> = totals
        .map { if (it.taxIncluded) R.string.cart_totals_tax_included else R.string.cart_totals_tax_excluded }
        .observeOn(mainThread)

    fun isCartUpToDate(): Observable<Boolean> = cartCoordinator.isCartUpToDate().observeOn(mainThread)

    fun approachingPromotionViewModel(): CartTotalsApproachingPromotionViewModel =
        CartTotalsApproachingPromotionViewModel(
            cartCoordinator.serverStateChanges().map { it.approachingPromotions.orEmpty() }.observeOn(mainThread),
            isCartUpToDate()
        )

    /** Lines without an amount are left out; discounts are shown as negative amounts. */
    fun lines(state: Checkout.CheckoutTotalsState): List<Line> {
        val format = format()
        val result = ArrayList<Line>()
        result.add(Line(LINE_SUBTOTAL, R.string.cart_totals_subtotal, format.format(state.subtotal)))
        state.discount?.takeIf { it != 0.0 }?.let {
            result.add(Line(LINE_DISCOUNT, R.string.cart_totals_discount, format.format(-Math.abs(it))))
        }
        state.loyaltyDiscount?.takeIf { it != 0.0 }?.let {
            result.add(Line(LINE_LOYALTY_DISCOUNT, R.string.cart_totals_loyalty_discount, format.format(-Math.abs(it))))
        }
        state.shipping?.let { result.add(Line(LINE_SHIPPING, R.string.cart_totals_shipping, format.format(it))) }
        state.tax?.let { result.add(Line(LINE_TAX, R.string.cart_totals_tax, format.format(it))) }
        return result
    }

    companion object {
        const val LINE_SUBTOTAL = "subtotal"
        const val LINE_DISCOUNT = "discount"
        const val LINE_LOYALTY_DISCOUNT = "loyalty_discount"
        const val LINE_SHIPPING = "shipping"
        const val LINE_TAX = "tax"
    }
}
