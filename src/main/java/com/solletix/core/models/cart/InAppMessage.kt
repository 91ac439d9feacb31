/*
 * Turns server messages into Promotion entries: parseInAppMessages builds one InAppMessage per
 * entry of a Messages payload, converting its integer publish and unpublish times to dates. Each
 * message is valid between those dates and is shown only for the placements it lists. It offers no
 * add button, voucher or loyalty icon, and equals another message only by id.
 */
package com.solletix.core.models.cart

import com.solletix.core.jsonmodels.Messages
import com.solletix.core.jsonmodels.Visual
import com.solletix.core.models.loyalty.Voucher
import com.solletix.core.util.DateHelper

import java.util.ArrayList
import java.util.Date

class InAppMessage(private val id: String,
                   override val title: String,
                   override val description: String,
                   var placements: List<String>,
                   private val visual: Visual,
                   private val fromDate: Date,
                   private val toDate: Date? = null) : Promotion {

    /**
     * The raw id gets MESSAGE_PREFIX in front, so id "42" gives "IN_APP_MESSAGE_42".
     */
    override val promotionId: String
        get() = java.lang.String.format("%s%s", MESSAGE_PREFIX, id)
    override val imageUrl: String?
        get() = visual.url
    override val voucher: Voucher?
        get() = null

    val publishDate: Date
        get() = fromDate

    /**
     * fromDate is inclusive too, so a message is already valid at its exact publish time.
     */
    override fun isValid(atDate: Date): Boolean {
        // Valid from fromDate up to and including toDate, if there is one
        return atDate.compareTo(fromDate) >= 0 && (toDate == null || atDate.compareTo(toDate) <= 0)
    }

    override fun shouldDisplayAddButton(): Boolean {
        return false
    }

    override fun shouldDisplayLoyaltyIcon(): Boolean {
        return false
    }


    /**
     * Uses exact, case-sensitive string matching against the listed placements, such as CART.
     */
    fun shouldShow(placement: String): Boolean {
        return placements.contains(placement)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false

        // we ignore everything BUT the id
        val that = o as InAppMessage
        return if (id != that.id) false else true
    }

    // Only the id takes part in equality, so only the id is hashed
    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        const val MESSAGE_PREFIX = "IN_APP_MESSAGE_"

        const val CART = "cart"

        fun parseInAppMessages(messages: Messages): List<InAppMessage> {
            // The !! calls throw NullPointerException if messages, publish_at or unpublish_at is
            // null, so one incomplete message fails the whole parse.
            val result = ArrayList<InAppMessage>(messages.messages!!.size)
            for (message in messages.messages!!) {
                val fromDate = DateHelper.convertIntegerToDate(message.publish_at!!.toInt())
                val toDate = DateHelper.convertIntegerToDate(message.unpublish_at!!.toInt())
                val inAppMessage = InAppMessage(message.id,
                        message.title,
                        message.body,
                        message.placements,
                        message.visual,
                        fromDate,
                        toDate)
                // The result keeps the payload's order.
                result.add(inAppMessage)
            }
            return result
        }
    }
}
