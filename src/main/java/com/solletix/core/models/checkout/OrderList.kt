package com.solletix.core.models.checkout

import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.models.catalog.products.ProductInfo
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/**
 * The lines of the cart being checked out.
 */
class OrderList(val orderListItems: List<OrderListItem> = emptyList()) {

    companion object {
        /**
         * The cart's product lines, each with the product it shows (null when the line has none),
         * made anew on every change of the lines.
         */
        @JvmStatic
        fun createItems(cart: CartCoordinator, factory: ProductCartItemViewModel.Factory, mainThread: Scheduler): Observable<List<OrderListItem>> =
            cart.productCollectionChanges().map { Unit }.startWithItem(Unit)
                .observeOn(mainThread)
                .switchMapSingle {
                    Observable.fromIterable((0 until cart.getProductItemCount()).map { factory.create(cart.getProduct(it)) })
                        .concatMapSingle { line ->
                            line.productInfo.firstElement()
                                .map { OrderListItem(line, it) }
                                .defaultIfEmpty(OrderListItem(line, null))
                        }
                        .toList()
                }
    }

    /**
     * One product line of the cart, with the product it showed (null while it was not known).
     */
    class OrderListItem(val viewModel: ProductCartItemViewModel, val productInfo: ProductInfo?)

    /**
     * One order line in the plain form that is stored and sent to analytics.
     */
    data class OrderListItemSerializable(
        val sku: String?,
        val name: String?,
        val price: Double?,
        val quantity: Long?
    ) : java.io.Serializable {
        companion object {
            /** The plain form of each line, in order. */
            @JvmStatic
            fun create(items: List<OrderListItem>): List<OrderListItemSerializable> =
                items.map {
                    OrderListItemSerializable(
                        it.productInfo?.sku,
                        it.productInfo?.name,
                        it.viewModel.price,
                        it.viewModel.quantity.toLong()
                    )
                }
        }
    }
}
