package com.solletix.core.viewmodels

import com.solletix.core.R
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable
import java.text.NumberFormat
import javax.inject.Inject

/**
 * A product's price pair: the price it sells for and, when it is reduced, the higher price it had
 * before (shown struck through). Prices are written in the store's price format.
 */
class PricePairViewModel(
    private val resources: Resources,
    private val storeConfiguration: StoreConfiguration,
    private val pricing: Observable<Product.Pricing>
) {

    /** The price the product sells for; "free" for a price of zero, empty when it has none. */
    fun effectivePrice(): Observable<String> =
        pricing.map { p ->
            val price = p.effectivePrice
            when {
                price == null -> ""
                price == 0.0 -> resources.getString(R.string.price_pair_free)
                else -> format(price)
            }
        }

    /** The former price, present only while the product sells below it. */
    fun originalPrice(): Observable<Optional<String>> =
        pricing.map { p -> if (isReduced(p)) Optional.of(format(p.originalPrice!!)) else Optional.empty() }

    fun isReduced(): Observable<Boolean> = pricing.map(::isReduced)

    /** The currency code of the store's price locale, for spoken prices. */
    val currencyCode: String?
        get() = NumberFormat.getCurrencyInstance(storeConfiguration.magentoPriceLocale).currency?.currencyCode

    private fun isReduced(p: Product.Pricing): Boolean {
        val effective = p.effectivePrice ?: return false
        val original = p.originalPrice ?: return false
        return original > effective
    }

    private fun format(price: Double): String =
        NumberFormat.getCurrencyInstance(storeConfiguration.magentoPriceLocale).format(price)

    class Factory @Inject constructor(
        private val resources: Resources,
        private val storeConfiguration: StoreConfiguration
    ) {
        fun create(pricing: Observable<Product.Pricing>) = PricePairViewModel(resources, storeConfiguration, pricing)
    }
}
