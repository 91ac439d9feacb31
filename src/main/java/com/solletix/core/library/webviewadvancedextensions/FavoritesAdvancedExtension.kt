/*
 * Serves three bridge calls on the shopper's wish list (add, remove and fetch) through inner
 * extension classes that share one Dependencies holder. Add and Remove read the product id with
 * withProductId and go through setFavorite, which checks the current membership and toggles it
 * only when it differs. Fetch reads the first wish-list emission and returns the product ids as a
 * JSON array. Failures become error strings rather than stream errors.
 */
package com.solletix.core.library.webviewadvancedextensions

import com.solletix.core.library.wishlist.DefaultUserWishListDataController
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import javax.inject.Inject
import javax.inject.Singleton
import javax.inject.Named

/**
 * The shopper's favourites (wish list) for the page: [Add] and [Remove] a product named by
 * `{"parameters":{"productId":...}}`, and [Fetch] the ids of all favourites.
 */
@Singleton
class FavoritesAdvancedExtension @Inject constructor(private val dependencies: Dependencies) {

    companion object {
        const val ADD_METHOD_NAME = "addProductToFavorites"
        const val REMOVE_METHOD_NAME = "removeProductFromFavorites"
        const val FETCH_METHOD_NAME = "fetchFavorites"
    }

    class Dependencies @Inject constructor(
        val productRepository: ProductRepository,
        val wishListDataController: DefaultUserWishListDataController,
        @Named("mainThread") val mainThread: Scheduler
    )

    /**
     * A wish list with no value, or with no items, maps to an empty list, so Fetch answers success
     * with [] rather than an error.
     */
    private fun favoriteIds(): Observable<List<String>> =
        dependencies.wishListDataController.wishList()
            .map { list -> list.valueOrNull?.wishListItems?.map { it.productId } ?: emptyList() }

    /**
     * Toggles the product when it is not yet in the state [add] asks for; a product already there
     * is left as it is.
     */
    private fun setFavorite(productId: String, add: Boolean): Maybe<String> {
        // Only the first membership value is read; if isInWishList completes empty, the Maybe
        // completes with no answer.
        val controller = dependencies.wishListDataController
        return controller.isInWishList(productId)
            .firstElement()
            .flatMap { inList ->
                if (inList == add) {
                    Maybe.just(WebViewAdvancedExtensionResponse.Success().stringify)
                } else {
                    // The full product is loaded because toggle takes a product rather than an id;
                    // an unknown id fails here and ends as productNotFound.
                    dependencies.productRepository.getDetailedProduct(DetailedProduct.Identifier(productId))
                        .firstElement()
                        .flatMap { product -> controller.toggle(product).ignoreElements().andThen(Maybe.just(Unit)) }
                        .map { WebViewAdvancedExtensionResponse.Success().stringify }
                }
            }
            .observeOn(dependencies.mainThread)
            .onErrorReturn { WebViewAdvancedExtensionResponse.Error(error = "productNotFound").stringify }
    }

    /**
     * Inner, so it reads the outer Dependencies; asking to add a product that is already there
     * still answers success.
     */
    inner class Add : WebViewAdvancedExtension(method = ADD_METHOD_NAME) {
        override fun getResponse(s: String, viewUrl: Maybe<Optional<String>>): Maybe<String> = withProductId(s) { setFavorite(it, true) }
    }

    /**
     * Removing a product that is not in the list answers success without loading the product.
     */
    inner class Remove : WebViewAdvancedExtension(method = REMOVE_METHOD_NAME) {
        override fun getResponse(s: String, viewUrl: Maybe<Optional<String>>): Maybe<String> = withProductId(s) { setFavorite(it, false) }
    }

    /**
     * Any error from the wish-list stream becomes favoritesUnavailable, and an empty stream gives
     * no answer.
     */
    inner class Fetch : WebViewAdvancedExtension(method = FETCH_METHOD_NAME) {
        override fun getResponse(s: String, viewUrl: Maybe<Optional<String>>): Maybe<String> =
            favoriteIds()
                .firstElement()
                .observeOn(dependencies.mainThread)
                .map { ids -> WebViewAdvancedExtensionResponse.Success(JsonArray(ids.map { JsonPrimitive(it) })).stringify }
                .onErrorReturn { WebViewAdvancedExtensionResponse.Error(error = "favoritesUnavailable").stringify }
    }
}
