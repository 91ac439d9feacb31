package com.solletix.core.repositories

import com.solletix.core.library.room.entities.userproductinfo.RoomUserProductInfo
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The wish list kept on the device: the favourites list of the database. The list id is not used
 * (there is one list), and an item is known by its product id.
 */
@Singleton
class LocalWishListRepository @Inject constructor(
    private val userProductListRepository: UserProductListRepository,
    private val productRepository: ProductRepository
) : WishListRepository() {

    override fun addProduct(productId: String, listId: String?): Observable<*> =
        Observable.fromCallable { userProductListRepository.addProduct(RoomUserProductInfo.FAVORITE, productId) }

    override fun removeItem(itemId: String, listId: String?): Observable<*> =
        Observable.fromCallable { userProductListRepository.removeProduct(RoomUserProductInfo.FAVORITE, itemId) }

    /**
     * The favourites, newest first, each with its detailed product; a product that can't be had is
     * left out of the items but still counted.
     */
    override fun getItems(listId: String?): Observable<Optional<WishList>> =
        Observable.fromCallable { userProductListRepository.getProductIds(RoomUserProductInfo.FAVORITE) }
            .flatMap { ids ->
                Observable.fromIterable(ids)
                    .concatMapMaybe { id ->
                        productRepository.getDetailedProduct(DetailedProduct.Identifier(id)).firstElement()
                            .map { WishListItem(id, id, it) }
                            .onErrorComplete()
                    }
                    .toList()
                    .map { Optional.of(WishList(ids.size, it)) }
                    .toObservable()
            }
}
