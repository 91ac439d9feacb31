package com.solletix.core.viewmodels.cart

import com.solletix.core.models.cart.Promotion
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The popover that shows one promotion of the cart at full size. It ends with the customer's
 * answer: true for the positive button, false for "no thanks" or closing it.
 */
class CartPromotionPopoverViewModel(val itemViewModel: CartPromotionsDrawerItemViewModel) {

    private val results = PublishSubject.create<Boolean>()

    val showsPositiveButton: Boolean
        get() = itemViewModel.showsAddButton

    fun onPositiveButtonClicked() = results.onNext(true)

    fun onDismissed() = results.onNext(false)

    /** The first answer only; later clicks are ignored. */
    fun result(): Observable<Boolean> = results.take(1)

    class Factory(private val itemViewModelFactory: CartPromotionsDrawerItemViewModel.Factory) {
        fun create(promotion: Promotion): CartPromotionPopoverViewModel =
            CartPromotionPopoverViewModel(itemViewModelFactory.create(promotion))
    }
}
