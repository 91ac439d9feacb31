package com.solletix.core.viewmodels.cart

import android.view.LayoutInflater
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.models.loyalty.Voucher
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The drawer of promotions (in-app messages, the bonus-product offer, loyalty vouchers) shown as
 * the first row of the cart while it has something to show.
 */
interface PromotionsDrawerViewModel : CartItemViewModel {

    /** Whether the drawer has something to show now. */
    fun isVisible(): Boolean

    /** Each change of [isVisible]. */
    fun visibility(): Observable<Boolean>

    /** The index, among the shown promotions, of a tapped in-app message. */
    fun inAppMessageTaps(): Observable<Int>

    /** Taps on the bonus-product offer. */
    fun bonusProductPromotionTap(): Observable<Any>

    /** Vouchers the customer chose to apply to the cart. */
    fun getAppliedVoucherChanges(): Observable<Voucher>

    /** Taps on a voucher that can't be applied (it is in the cart already). */
    fun nonApplicableVoucherTaps(): Observable<Any>

    /** Follows the ids of the vouchers in the cart. */
    fun bindCartViewModel(voucherIdsInCart: Observable<List<String>>): Disposable

    /** The cart became visible: the promotions are loaded again. */
    fun onCartOpened()

    interface Factory {
        fun create(inflater: LayoutInflater, cartCoordinator: CartCoordinator): PromotionsDrawerViewModel
    }
}
