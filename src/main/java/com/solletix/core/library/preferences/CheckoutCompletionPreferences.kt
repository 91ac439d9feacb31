package com.solletix.core.library.preferences

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.solletix.core.library.encryption.SecurePreferences
import com.solletix.core.models.checkout.OrderList
import javax.inject.Inject

/**
 * Keeps the summary of the checkout being completed, until the purchase is tracked. One summary
 * at a time, stored encrypted.
 */
class CheckoutCompletionPreferences @Inject constructor(private val securePreferences: SecurePreferences) {

    /** The purchase as analytics reports it; [timeStamp] is when the checkout was created (epoch ms). */
    data class CheckoutCompletionPreferenceData(
        val coupon: String?,
        val currency: String?,
        val value: Double,
        val tax: Double?,
        val shipping: Double?,
        val transaction_id: String?,
        val timeStamp: Long,
        val orderListItems: List<OrderList.OrderListItemSerializable>?
    )

    private val gson = Gson()

    /** Replaces the stored summary. */
    fun storeCheckoutCompletionData(data: CheckoutCompletionPreferenceData) {
        securePreferences.putString(KEY, gson.toJson(data))
    }

    /** The stored summary; null when there is none or it can't be read. */
    fun getCheckoutCompletionData(): CheckoutCompletionPreferenceData? =
        securePreferences.getString(KEY)?.let {
            try {
                gson.fromJson(it, CheckoutCompletionPreferenceData::class.java)
            } catch (e: JsonParseException) {
                null
            }
        }

    fun clearCheckoutCompletionData() {
        securePreferences.putString(KEY, null)
    }

    private companion object {
        const val KEY = "key_checkout_completion_data"
    }
}
