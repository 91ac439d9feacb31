/*
 * Converts the structured cart and product fields that Room cannot store directly into JSON text
 * and back, using one shared Gson instance. Every writer goes through toJson and every reader
 * through fromJson, so each pair stores a value in the same shape it reads it. Room matches these
 * methods by their parameter and return types, so the method names play no part in which one it
 * calls.
 */
package com.solletix.core.library.room.helpers

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solletix.core.library.room.entities.cart.ApproachingCartPromotion
import com.solletix.core.library.room.entities.cart.CartItemServerStatePrices
import com.solletix.core.library.room.entities.cart.CartServerStateError
import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItems
import com.solletix.core.library.room.entities.cart.CartServerStateTotals
import com.solletix.core.library.room.entities.cart.ConfigurationEntry
import com.solletix.core.library.room.entities.cart.PriceInfoCache
import com.solletix.core.library.room.entities.cart.ProductInfoCache
import com.solletix.core.library.room.entities.cart.UserInfoEntry
import com.solletix.core.library.room.entities.cart.VoucherInfoCache
import com.solletix.core.models.cart.CartItemState
import com.solletix.core.models.catalog.products.ProductCustomisation

/**
 * Stores the structured cart columns as JSON text. A null value is stored as SQL NULL and a
 * NULL column reads back as null, or as an empty list for the list columns.
 */
class RoomTypeConverters {

    /**
     * One Gson instance is reused for every conversion instead of being built per call; Gson
     * instances are thread-safe, so concurrent Room reads can share it.
     */
    private val gson = Gson()

    /**
     * Null stays null so Room writes SQL NULL; any other value is serialised by reflection over
     * its fields, so renaming a field changes the stored JSON, and rows written earlier read back
     * with that field left at its default.
     */
    private fun toJson(value: Any?): String? = value?.let { gson.toJson(it) }

    /**
     * The reified T with an anonymous TypeToken subclass keeps the full generic type, so a
     * List<ConfigurationEntry> is read back as ConfigurationEntry objects rather than as generic
     * maps. Text that is not valid JSON for T makes Gson throw, and the exception leaves the Room
     * read.
     */
    private inline fun <reified T> fromJson(value: String?): T? =
        value?.let { gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }

    @TypeConverter
    fun cartServerStatePromotionalItemsToString(value: CartServerStatePromotionalItems?): String? = toJson(value)

    @TypeConverter
    fun stringToCartServerStatePromotionalItems(value: String?): CartServerStatePromotionalItems? = fromJson(value)

    @TypeConverter
    fun cartServerStateErrorToString(value: List<CartServerStateError>?): String? = toJson(value)

    /**
     * The list readers turn a NULL column into an empty list, so a list written as null reads back
     * as empty, and callers never receive null for these columns.
     */
    @TypeConverter
    fun stringToCartServerStateError(value: String?): List<CartServerStateError> = fromJson(value) ?: emptyList()

    @TypeConverter
    fun cartServerStateTotalsToString(value: CartServerStateTotals?): String? = toJson(value)

    @TypeConverter
    fun stringToCartServerStateTotals(value: String?): CartServerStateTotals? = fromJson(value)

    @TypeConverter
    fun configurationApproachingCartPromotion(value: List<ApproachingCartPromotion>?): String? = toJson(value)

    @TypeConverter
    fun stringToApproachingCartPromotion(value: String?): List<ApproachingCartPromotion> = fromJson(value) ?: emptyList()

    @TypeConverter
    fun cartItemIdentifierToString(value: CartItemState.Identifier?): String? = toJson(value)

    @TypeConverter
    fun stringToCartItemIdentifier(value: String?): CartItemState.Identifier? = fromJson(value)

    @TypeConverter
    fun productInfoCacheToString(value: ProductInfoCache?): String? = toJson(value)

    @TypeConverter
    fun stringToProductInfoCache(value: String?): ProductInfoCache? = fromJson(value)

    @TypeConverter
    fun priceInfoCacheToString(value: PriceInfoCache?): String? = toJson(value)

    @TypeConverter
    fun stringToPriceInfoCache(value: String?): PriceInfoCache? = fromJson(value)

    @TypeConverter
    fun configurationEntriesToString(value: List<ConfigurationEntry>?): String? = toJson(value)

    @TypeConverter
    fun stringToConfigurationEntries(value: String?): List<ConfigurationEntry> = fromJson(value) ?: emptyList()

    @TypeConverter
    fun productCustomisationToString(value: ProductCustomisation?): String? = toJson(value)

    @TypeConverter
    fun stringToProductCustomisation(value: String?): ProductCustomisation? = fromJson(value)

    @TypeConverter
    fun cartItemServerStatePricesToString(value: CartItemServerStatePrices?): String? = toJson(value)

    @TypeConverter
    fun stringToCartItemServerStatePrices(value: String?): CartItemServerStatePrices? = fromJson(value)

    @TypeConverter
    fun userInfoEntryToString(value: List<UserInfoEntry>?): String? = toJson(value)

    @TypeConverter
    fun stringToUserInfoEntry(value: String?): List<UserInfoEntry> = fromJson(value) ?: emptyList()

    @TypeConverter
    fun voucherInfoCacheToString(value: VoucherInfoCache?): String? = toJson(value)

    @TypeConverter
    fun stringToVoucherInfoCache(value: String?): VoucherInfoCache? = fromJson(value)
}
