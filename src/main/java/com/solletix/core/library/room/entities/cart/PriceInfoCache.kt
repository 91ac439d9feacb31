/*
 * Snapshots a PriceInfo's effective and original prices into a plain data class, and Adapter wraps
 * such a snapshot back into a PriceInfo view that reads both prices from it.
 */
package com.solletix.core.library.room.entities.cart

import com.solletix.core.models.catalog.products.PriceInfo

data class PriceInfoCache(val effectivePrice: Double?, val originalPrice: Double?) {
    companion object {
        fun create(info: PriceInfo): PriceInfoCache {
            val effectivePrice = info.effectivePrice
            val originalPrice = info.originalPrice
            return PriceInfoCache(effectivePrice, originalPrice)
        }

        class Adapter(val cache: PriceInfoCache): PriceInfo {
            override val effectivePrice: Double? get() = cache.effectivePrice
            override val originalPrice: Double? get() = cache.originalPrice

            /**
             * create copies only the two prices, so the source's free-of-charge flag is lost and
             * Adapter always reports false.
             */
            override val isFreeOfCharge: Boolean get() = false
        }
    }
}
