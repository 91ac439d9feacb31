package com.solletix.core.models.cart

import com.solletix.core.models.loyalty.Voucher
import java.util.Date

/**
 * Something promoted in the cart: a message, a bonus product offer or a voucher.
 */
interface Promotion {
    val title: String
    val description: String
    val imageUrl: String?

    /**
     * Unique among all promotions shown.
     */
    val promotionId: String
    val voucher: Voucher?

    fun isValid(atDate: Date): Boolean

    fun shouldDisplayAddButton(): Boolean

    fun shouldDisplayLoyaltyIcon(): Boolean
}
