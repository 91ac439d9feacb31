package com.solletix.core.viewmodels.cart

import com.solletix.core.R
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.loyalty.VoucherInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A voucher line of the cart. The cart removes the voucher when its delete button is clicked.
 */
class VoucherCartItemViewModel(private val voucherInfo: VoucherInfo, resources: Resources) : CartItemViewModel {

    private val deleteClicks = PublishSubject.create<Any>()

    val voucherId: String
        get() = voucherInfo.voucherId

    val title: String = voucherInfo.title

    val description: String = voucherInfo.description

    val deleteButtonTitle: String = resources.getString(R.string.cart_voucher_remove_button)

    /** Called by the row's delete button. */
    fun onDeleteButtonClicked() = deleteClicks.onNext(Unit)

    fun deleteButtonClicks(): Observable<Any> = deleteClicks
}
