/*
 * Turns an item's stock record into a stock level plus localized text. The availability flag is
 * checked first. After that, the availability class sent with the record decides the result,
 * unless numeric display is asked for or the class is missing. In those cases the quantity decides
 * instead.
 */
package com.solletix.core.models.storelocator

import com.solletix.core.R
import com.solletix.core.library.resources.Resources
import java.util.Locale

data class Availability(
    val id: String,
    val available: Boolean,
    val qty: Int,
    val qtyMin: Int,
    val qtyIncrement: Int,
    val availabilityClass: String? = null,
    val message: String? = null
) {
    fun availabilityDescription(
        useNumericAvailability: Boolean,
        res: Resources
    ): AvailabilityDescription {
        // This check runs first, so a false flag wins over both the class and the quantity.
        if (!available) {
            return AvailabilityDescription.UNAVAILABLE(res.getString(R.string.store_stock_description_not_available))
        }

        // When numeric mode is on or the class is null, control falls through to the quantity
        // rules. Any class value not listed below is shown as in stock.
        if (!useNumericAvailability && availabilityClass != null) {
            // Matching ignores case, independent of the device locale.
            when (availabilityClass.lowercase(Locale.ROOT)) {
                "available" ->  return AvailabilityDescription.AVAILABLE(res.getString(R.string.store_stock_description_in_stock))
                "low" ->  return AvailabilityDescription.LOW(res.getString(R.string.store_stock_description_low_on_stock))
                "unavailable" -> return AvailabilityDescription.UNAVAILABLE(res.getString(R.string.store_stock_description_not_available))
                else ->  return AvailabilityDescription.AVAILABLE(res.getString(R.string.store_stock_description_in_stock))
            }
        }

        // Worked example: qty 3 gives LOW with 3 formatted into the items-available text, and qty
        // 6 gives AVAILABLE with that same text. Only a negative qty misses every branch and gets
        // the generic in-stock text.
        return when {
            qty == 0 -> AvailabilityDescription.UNAVAILABLE(res.getString(R.string.store_stock_description_not_available))
            qty == 1 -> AvailabilityDescription.LOW(res.getString(R.string.store_stock_numeric_description_last_item))
            qty in 2..5 -> AvailabilityDescription.LOW(res.getString(R.string.store_stock_numeric_description_items_available, qty))
            qty >= 6 -> AvailabilityDescription.AVAILABLE(res.getString(R.string.store_stock_numeric_description_items_available, qty))
            else -> AvailabilityDescription.AVAILABLE(res.getString(R.string.store_stock_description_in_stock))
        }
    }
}
