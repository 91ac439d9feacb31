/*
 * Builds Firebase Analytics item bundles from a stored order list. It makes one Bundle per line
 * item, in list order, and returns them as a Parcelable array.
 */
package com.solletix.core.library.analytics

import android.os.Bundle
import android.os.Parcelable
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.annotations.SerializedName
import com.solletix.core.models.checkout.OrderList

class AnalyticsHelper {
    /**
     * Gson-mapped product record whose serialized keys match its property names.
     */
    data class JsonProduct(
            @SerializedName("id") var id: String?,
            @SerializedName("sku") var sku: String?,
            @SerializedName("name") var name: String?,
            @SerializedName("price") var price: Double?,
            @SerializedName("value") var value: Double?,
            @SerializedName("quantity") var quantity: Long?,
            @SerializedName("currency") var currency: String?)

    companion object {
        /**
         * An empty list yields an empty array.
         */
        fun createProductItemListBundle(orderListPreferenceData: List<OrderList.OrderListItemSerializable>): Array<Parcelable> {
            val bundles = mutableListOf<Parcelable>()
            orderListPreferenceData.forEach {
                bundles.add(createProductItemBundle(
                        it.sku,
                        it.name,
                        it.price,
                        it.quantity))
            }

            return bundles.toTypedArray()
        }

        /**
         * The item id comes from the sku. A null sku or name is stored as the literal text "null",
         * while a null quantity or price leaves that key out of the bundle.
         */
        private fun createProductItemBundle(sku: String?,
                                           name: String?,
                                           price: Double?,
                                           quantity: Long?): Bundle {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, optionalString(sku))
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, optionalString(name))
            quantity?.let { bundle.putLong(FirebaseAnalytics.Param.QUANTITY, it) }
            price?.let { bundle.putDouble(FirebaseAnalytics.Param.PRICE, it) }
            return bundle
        }

        private fun optionalString(string: String?) = string ?: "null"
    }
}
