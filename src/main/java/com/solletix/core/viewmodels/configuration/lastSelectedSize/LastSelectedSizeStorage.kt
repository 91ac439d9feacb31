package com.solletix.core.viewmodels.configuration.lastSelectedSize

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.configuration.ConfigurableItemOption
import javax.inject.Inject

/**
 * Remembers, per storefront and prefill bucket, the value the customer last chose for each item
 * that does not change the product's look (a size, a length), so products of the same bucket open
 * with it chosen. Kept in the preferences as JSON.
 */
class LastSelectedSizeStorage @Inject constructor(
    private val preferences: Preferences,
    private val storeConfiguration: StoreConfiguration,
    private val storefrontApiController: StorefrontApiController,
    private val crashReporter: CrashReporter
) {
    private val gson = Gson()

    /**
     * Stores the option as the last choice for the item; appearance-affecting items, an empty
     * bucket or no current storefront store nothing.
     */
    fun saveSelectedOption(prefillBucket: String?, option: ConfigurableItemOption, isAffectingAppearance: Boolean, itemId: String) {
        if (isAffectingAppearance || prefillBucket.isNullOrEmpty()) return
        val storefrontId = storefrontApiController.currentStorefront?.identifier ?: return

        val all = read()
        val forStorefront = all.firstOrNull { it.storeFrontID == storefrontId }
            ?: LastSelectedSize(storefrontId, ArrayList()).also { all.add(it) }
        val bucket = forStorefront.storeFrontsPreSelectionData.firstOrNull { it.prefillBucket == prefillBucket }
            ?: PreSelectionData(prefillBucket, ArrayList()).also { forStorefront.storeFrontsPreSelectionData.add(it) }

        // One entry per item: the new choice replaces the item's previous one.
        bucket.listOfOptions.removeAll { itemIdOf(it) == itemId }
        bucket.listOfOptions.add(entry(itemId, option.id))
        write(all)
    }

    /**
     * The id of the option last chosen for the item in this bucket, or null.
     */
    fun getPrefillBucketData(prefillBucket: String?, isAppearanceAffecting: Boolean?, itemId: String): String? {
        if (isAppearanceAffecting == true || prefillBucket.isNullOrEmpty()) return null
        val storefrontId = storefrontApiController.currentStorefront?.identifier ?: return null

        return read().firstOrNull { it.storeFrontID == storefrontId }
            ?.storeFrontsPreSelectionData?.firstOrNull { it.prefillBucket == prefillBucket }
            ?.listOfOptions?.firstOrNull { itemIdOf(it) == itemId }
            ?.substring(itemId.length + SEPARATOR.length)
    }

    private fun entry(itemId: String, optionId: String) = itemId + SEPARATOR + optionId

    private fun itemIdOf(entry: String) = entry.substringBefore(SEPARATOR)

    private fun read(): ArrayList<LastSelectedSize> {
        val json = preferences.getString(PREFERENCE_KEY) ?: return ArrayList()
        return try {
            gson.fromJson<ArrayList<LastSelectedSize>>(json, object : TypeToken<ArrayList<LastSelectedSize>>() {}.type) ?: ArrayList()
        } catch (e: RuntimeException) {
            crashReporter.reportNonFatal(e)
            ArrayList()
        }
    }

    private fun write(all: ArrayList<LastSelectedSize>) {
        preferences.putString(PREFERENCE_KEY, gson.toJson(all))
    }

    companion object {
        const val PREFERENCE_KEY = "key_last_selected_size"
        private const val SEPARATOR = "="
    }
}
