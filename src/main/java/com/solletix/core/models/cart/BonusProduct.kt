/*
 * A fixed Promotion whose title and description come from string resources, with the description
 * filled in from the store configuration's app display name. It has no image or voucher, is valid
 * at every date, and shows an add button but no loyalty icon.
 */
package com.solletix.core.models.cart

import com.solletix.core.R
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.loyalty.Voucher

import java.util.Date

class BonusProduct(val resources: Resources, val storeConfiguration: StoreConfiguration) : Promotion {

    companion object{
        const val BONUS_PRODUCT_UNIQUE_ID = "bonusProductUniqueID"
    }

    override val title: String
        get() = resources.getString(R.string.promotional_products_title)

    override val description: String
        get() = resources.getString(R.string.promotional_products_body,
                storeConfiguration.getAppDisplayName())

    override val imageUrl: String?
        get() = null

    /**
     * Every instance returns this same constant, so all bonus products share one promotionId.
     */
    override val promotionId: String
        get() = BONUS_PRODUCT_UNIQUE_ID

    override val voucher: Voucher?
        get() = null

    override fun isValid(atDate: Date): Boolean {
        return true
    }

    override fun shouldDisplayAddButton(): Boolean {
        return true
    }

    override fun shouldDisplayLoyaltyIcon(): Boolean {
        return false
    }
}
