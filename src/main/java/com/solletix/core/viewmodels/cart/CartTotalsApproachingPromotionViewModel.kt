package com.solletix.core.viewmodels.cart

import com.solletix.core.R
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.room.entities.cart.ApproachingCartPromotion
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.viewmodels.helpers.Change
import io.reactivex.rxjava3.core.Observable
import java.text.NumberFormat
import javax.inject.Inject

/**
 * The banner above the cart totals telling how much more to spend for a promotion (e.g. free
 * shipping). While the cart is being updated the amount is dimmed; the first state is shown at
 * once, later ones animate.
 */
class CartTotalsApproachingPromotionViewModel(
    val approachingCartPromotions: Observable<List<ApproachingCartPromotion>>,
    isCartUpToDate: Observable<Boolean>
) {

    @Inject
    lateinit var storeConfiguration: StoreConfiguration

    @Inject
    lateinit var resources: Resources

    val valueVisibility: Observable<Change<Boolean>> = isCartUpToDate
        .distinctUntilChanged()
        .scan(Pair<Boolean?, Change<Boolean>?>(null, null)) { previous, upToDate ->
            Pair(upToDate, Change(upToDate, previous.first != null))
        }
        .skip(1)
        .map { it.second!! }

    /**
     * "Spend €12,95 more for free shipping", the amount in the store's price format.
     */
    fun formattedText(promotion: ApproachingCartPromotion): CharSequence {
        val amount = NumberFormat.getCurrencyInstance(storeConfiguration.magentoPriceLocale)
            .format(promotion.condition.remainingAmount ?: 0.0)
        return resources.getString(R.string.cart_approaching_free_shipping, amount)
    }
}
