/*
 * Defines the contract for reading and changing wish lists and converts the JSON wish-list model
 * into items ready for display. Subclasses supply addProduct, removeItem and getItems as
 * Observables. The shared parseWishList turns each raw entry into a WishListItem that holds a
 * parsed Product. Spec is a Parcelable key for the detailed-product datasource factory and carries
 * only the list type.
 */
package com.solletix.core.repositories

import android.os.Parcel
import android.os.Parcelable

import com.solletix.core.jsonmodels.Wish_list
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.util.Optional

import io.reactivex.rxjava3.core.Observable

/**
 * Repository for wish lists and their items.
 */
abstract class WishListRepository {

    class Spec(val listType: String) : DetailedProductDatasourceFactory.Spec {

        /**
         * Reads fields in the same order writeToParcel writes them; the !! throws if the parcel
         * holds a null string.
         */
        constructor(source: Parcel) : this(source.readString()!!)

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(listType)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Spec
            return listType == other.listType
        }

        override fun hashCode(): Int = javaClass.hashCode()

        companion object {
            // JvmField exposes CREATOR as a static Java field, which Android needs in order to
            // find it by reflection when unparcelling.
            @JvmField
            val CREATOR: Parcelable.Creator<Spec> = object : Parcelable.Creator<Spec> {
                override fun createFromParcel(source: Parcel): Spec = Spec(source)

                override fun newArray(size: Int): Array<Spec?> = arrayOfNulls(size)
            }
        }
    }

    abstract fun addProduct(productId: String, listId: String?): Observable<*>
    abstract fun removeItem(itemId: String, listId: String?): Observable<*>
    abstract fun getItems(listId: String?): Observable<Optional<WishList>>

    data class WishList(
            var item_count: Int,
            var wishListItems: List<WishListItem>)

    data class WishListItem(
            var id: String?,
            var productId: String,
            var product: Product)

    fun parseWishList(productParser: ProductParser, wishList: Wish_list): WishList {
        val wishListSize = wishList.items
        val wishListItems: MutableList<WishListItem> = ArrayList(wishListSize.size)
        wishListSize.forEach {
            // A fresh DataCore is passed for each item, and the cast throws ClassCastException if
            // the parser returns anything other than a Product.
            val product = productParser.parse(DataCore(), it.product) as Product

            // The item id may be null, while productId comes from the id of the raw product.
            wishListItems.add(WishListItem(it.id, it.product.id, product))
        }

        // item_count is copied from the source model rather than counted, so it can differ from
        // wishListItems.size.
        return WishList(wishList.item_count, wishListItems)
    }
}
