package com.solletix.core.viewmodels

import com.solletix.core.library.resources.Resources
import com.solletix.core.library.room.entities.userproductinfo.RoomUserProductInfo
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.repositories.UserProductListRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.text.NumberFormat
import javax.inject.Inject

/**
 * A product card of a horizontal list: image, name and price, and whether the product is one of
 * the customer's favourites (kept in the local favourites list).
 */
class ProductCardItemViewModel(
    val product: Product,
    val resources: Resources,
    private val userProductListRepository: UserProductListRepository,
    private val storefrontApiController: StorefrontApiController,
    val themingEngine: ThemingEngine
) {
    val name: String
        get() = product.name

    val imagePath: String?
        get() = product.imagePath

    /** The effective price in the storefront's currency; null for a product without a price. */
    val price: String?
        get() = product.effectivePrice?.let { formatPrice(it) }

    /** The original price when the product is reduced, else null. */
    val originalPrice: String?
        get() {
            val original = product.originalPrice ?: return null
            val effective = product.effectivePrice ?: return null
            return if (original > effective) formatPrice(original) else null
        }

    private val favorite = BehaviorSubject.createDefault(
        userProductListRepository.getProductIds(RoomUserProductInfo.FAVORITE).contains(product.id))

    fun isFavorite(): Observable<Boolean> = favorite

    /** Puts the product in the favourites or takes it out. */
    fun toggleFavorite() {
        if (favorite.value == true) {
            userProductListRepository.removeProduct(RoomUserProductInfo.FAVORITE, product.id)
            favorite.onNext(false)
        } else {
            userProductListRepository.addProduct(RoomUserProductInfo.FAVORITE, product.id)
            favorite.onNext(true)
        }
    }

    private fun formatPrice(value: Double): String {
        val locale = storefrontApiController.currentStorefront?.configuration?.currencyLocale
        val format = if (locale != null) NumberFormat.getCurrencyInstance(locale) else NumberFormat.getNumberInstance()
        return format.format(value)
    }

    class Factory @Inject constructor(
        private val resources: Resources,
        private val userProductListRepository: UserProductListRepository,
        private val storefrontApiController: StorefrontApiController,
        private val themingEngine: ThemingEngine
    ) {
        fun create(product: Product): ProductCardItemViewModel =
            ProductCardItemViewModel(product, resources, userProductListRepository, storefrontApiController, themingEngine)
    }
}
