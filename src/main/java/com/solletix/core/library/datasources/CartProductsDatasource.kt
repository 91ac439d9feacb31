package com.solletix.core.library.datasources

import android.os.Parcel
import android.os.Parcelable
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.util.Range

/**
 * The products of a cart's lines, in the cart's order, for the product page opened from the cart.
 * The free products of promotions are left out, as the cart's product index skips them. The lines
 * are read once, when the datasource is made.
 */
class CartProductsDatasource(
    cartCoordinatorFactory: CartCoordinator.Factory,
    productRepository: ProductRepository,
    private val spec: Spec
) : Datasource<ProductPair> {

    private val products: MultipleDetailedProductsDatasource

    init {
        val cart = cartCoordinatorFactory.create(CartCoordinator.Type.parse(spec.cartIdentifier)!!)
        val ids = (0 until cart.getProductItemCount())
            .map { cart.getProduct(it) }
            .filter { cart.getProductIndexIgnorePromotions(it) >= 0 }
            .mapNotNull { it.localState?.masterProductId ?: it.serverState?.masterProductId }
        products = MultipleDetailedProductsDatasource(productRepository, MultipleDetailedProductsDatasource.Spec(ids))
    }

    override fun fetchObjectsInRange(range: Range, callbacks: Datasource.DatasourceCallbacks<ProductPair>) =
        products.fetchObjectsInRange(range, callbacks)

    override fun getEstimatedItemCount(callback: Datasource.CountCallback) = products.getEstimatedItemCount(callback)

    override fun getProductDetailSpec(): DetailedProductDatasourceFactory.Spec = spec

    /** Which cart's products, by the cart's identifier. */
    class Spec(val cartIdentifier: String) : DetailedProductDatasourceFactory.Spec, Parcelable {

        constructor(source: Parcel) : this(source.readString()!!)

        override fun equals(other: Any?): Boolean = other is Spec && other.cartIdentifier == cartIdentifier

        override fun hashCode(): Int = cartIdentifier.hashCode()

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(cartIdentifier)

        override fun describeContents() = 0

        companion object {
            /** The shopper's own cart. */
            @JvmField
            val DEFAULT_CART = Spec(CartCoordinator.Type.DEFAULT_CART.identifier)

            @JvmField
            val CREATOR: Parcelable.Creator<Spec> = object : Parcelable.Creator<Spec> {
                override fun createFromParcel(source: Parcel): Spec = Spec(source)
                override fun newArray(size: Int): Array<Spec?> = arrayOfNulls(size)
            }
        }
    }
}
