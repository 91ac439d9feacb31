package com.solletix.core.models.settings

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.solletix.core.jsonmodels.Layout
import java.util.Locale

/**
 * The storefront the app runs in: its identifier and the settings the API gives for it.
 */
class Storefront(val identifier: String, val configuration: Configuration) {

    class Configuration(
        val country: String,
        /** The locale whose currency prices are shown in; null when the API gives none. */
        val currencyLocale: Locale?,
        private val backInStockEnabled: Boolean,
        private val appearanceAffectingAttributes: Set<String>,
        /** The layout settings of the screens (e.g. the home wall); null when the API gives none. */
        val layout: Layout?,
        /** How the storefront checks out: "native", "external" or "web"; null when the API gives none. */
        val checkoutMethod: String? = null
    ) {
        fun isBackInStockEnabled(): Boolean = backInStockEnabled

        fun isAttributeAffectingAppearance(attributeId: String): Boolean =
            appearanceAffectingAttributes.contains(attributeId)
    }

    companion object {
        /**
         * Reads a storefront answer of the API. A missing identifier throws, so no storefront
         * without one is made.
         */
        @JvmStatic
        fun fromJson(json: JsonElement): Storefront {
            val obj = json.asJsonObject
            val identifier = obj.get("id").asString
            val configuration = obj.getAsJsonObject("configuration") ?: JsonObject()
            return Storefront(
                identifier,
                Configuration(
                    country = configuration.string("country") ?: "",
                    currencyLocale = configuration.string("currency_locale")?.let { parseLocale(it) },
                    backInStockEnabled = configuration.get("back_in_stock_enabled")?.takeIf { !it.isJsonNull }?.asBoolean ?: false,
                    appearanceAffectingAttributes = (configuration.get("appearance_affecting_attributes") as? JsonArray)
                        ?.map { it.asString }?.toSet() ?: emptySet(),
                    layout = configuration.get("layout")?.takeIf { it.isJsonObject }?.let { Gson().fromJson(it, Layout::class.java) },
                    checkoutMethod = configuration.string("checkout_method")
                )
            )
        }

        private fun JsonObject.string(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

        /** "nl_NL" or "nl-NL" to the locale of that language and country. */
        private fun parseLocale(tag: String): Locale = Locale.forLanguageTag(tag.replace('_', '-'))
    }
}
