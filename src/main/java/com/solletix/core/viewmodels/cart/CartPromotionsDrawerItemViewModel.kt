package com.solletix.core.viewmodels.cart

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import com.solletix.core.R
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.cart.Promotion
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.Date
import javax.inject.Named

/**
 * One promotion of the cart's promotions drawer (and of the promotion popover): its texts, its
 * image and whether it offers an add button or the loyalty icon.
 */
class CartPromotionsDrawerItemViewModel(
    val promotion: Promotion,
    private val resources: Resources,
    private val mainThread: Scheduler,
    private val imageService: ImageService
) {

    val promotionId: String
        get() = promotion.promotionId

    val title: String
        get() = promotion.title

    val description: String
        get() = promotion.description

    val showsAddButton: Boolean
        get() = promotion.shouldDisplayAddButton()

    val showsLoyaltyIcon: Boolean
        get() = promotion.shouldDisplayLoyaltyIcon()

    /** A voucher offers "apply", anything else with an add button offers "add". */
    val addButtonTitle: String
        get() = resources.getString(
            if (promotion.voucher != null) R.string.cart_promotion_apply_voucher_button else R.string.cart_promotion_add_button
        )

    fun isValid(at: Date): Boolean = promotion.isValid(at)

    /** The promotion's image, empty when it has none or it can't be loaded. */
    fun image(context: Context): Observable<Optional<BitmapDrawable>> {
        val url = promotion.imageUrl ?: return Observable.just(Optional.empty())
        return imageService.voucherImage(context, url)
            .onErrorReturnItem(Optional.empty())
            .observeOn(mainThread)
    }

    class Factory(
        private val resources: Resources,
        @param:Named("mainThread") private val mainThread: Scheduler,
        private val imageService: ImageService
    ) {
        fun create(promotion: Promotion): CartPromotionsDrawerItemViewModel =
            CartPromotionsDrawerItemViewModel(promotion, resources, mainThread, imageService)
    }
}
