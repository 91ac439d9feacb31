package com.solletix.core.viewmodels.cart

import com.solletix.core.R
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.cart.CartItem
import com.solletix.core.models.cart.ProductCartItem
import com.solletix.core.models.catalog.products.ProductInfo
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.ProductInfoViewModel
import com.solletix.core.viewmodels.configuration.ConfigurableItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.text.NumberFormat
import javax.inject.Inject

/**
 * A product line of the cart. Its buttons (remove, quantity, one per configurable item) become
 * [Event]s that the cart handles; a bonus product given by a promotion can't be changed or opened.
 */
class ProductCartItemViewModel(
    val cartItem: ProductCartItem,
    private val resources: Resources,
    productInfoViewModelFactory: ProductInfoViewModel.Factory,
    private val imageService: ImageService
) : CartItemViewModel {

    private val events = PublishSubject.create<Event>()

    /** The promotion this line is the free product of, null for a line the customer added. */
    val promotionalId: String?
        get() = cartItem.localState?.promotionalProductId ?: cartItem.serverState?.promotionalProductID

    val isPromotional: Boolean
        get() = promotionalId != null

    val productInfo: Observable<ProductInfo> =
        cartItem.productConfigurator?.getProductInfo() ?: Observable.empty()

    val productInfoViewModel: ProductInfoViewModel = productInfoViewModelFactory.create(productInfo)

    val quantity: Int
        get() = cartItem.localState?.quantity ?: cartItem.serverState?.quantity ?: 0

    val quantityText: String
        get() = resources.getString(R.string.cart_item_quantity_format, quantity)

    /**
     * The quantity the server can still supply, while that is less than the line asks for but not
     * nothing; null otherwise.
     */
    val restrictedStock: Int?
        get() = cartItem.serverState?.quantity?.takeIf { it in 1 until quantity }

    /** Present while the line has an issue: the stock is restricted or the product is sold out. */
    val issueMessage: Observable<Optional<String>> = cartItem.issue.map { issue ->
        val stock = restrictedStock
        when {
            issue == CartItem.ISSUE_NONE -> Optional.empty()
            stock != null -> Optional.of(resources.getString(R.string.cart_item_issue_restricted_stock, stock))
            else -> Optional.of(resources.getString(R.string.cart_item_issue_sold_out))
        }
    }

    /** The configurable items (size, colour ...) shown as buttons; none for a bonus product. */
    val configurableItems: Observable<List<ConfigurableItem>> =
        if (isPromotional) Observable.just(emptyList())
        else cartItem.productConfigurator?.getConfigurableItems(true) ?: Observable.just(emptyList())

    /** The line's price: the server's, else the one cached when the line was added. */
    val price: Double?
        get() = cartItem.serverState?.prices?.effectivePrice ?: cartItem.localState?.priceInfoCache?.effectivePrice

    /** [price] in the given currency format. */
    fun formattedPrice(format: NumberFormat): String? = price?.let { format.format(it) }

    fun image(sizes: Observable<IntArray>): Observable<ImageService.ProductImageDrawable> =
        imageService.productImage(
            resources,
            Observable.just(Optional.ofNullable(cartItem.localState?.imagePath)),
            sizes,
            true,
            ImageService.SOLID
        )

    fun shouldBlockPdvNavigation(): Boolean = isPromotional || cartItem.productConfigurator == null

    fun getEvents(): Observable<Event> = events

    fun onRemoveClicked() = events.onNext(RemoveEvent(cartItem))

    /** A line whose stock is restricted goes straight to the quantity that is left. */
    fun onQuantityClicked() {
        if (isPromotional) return
        events.onNext(ChangeQuantityEvent(cartItem, if (cartItem.currentIssue != CartItem.ISSUE_NONE) restrictedStock else null))
    }

    fun onConfigurableItemClicked(item: ConfigurableItem) {
        if (isPromotional) return
        events.onNext(ChangeConfigurationEvent(cartItem, item))
    }

    open class Event(@JvmField val item: ProductCartItem)

    class RemoveEvent(item: ProductCartItem) : Event(item)

    class ChangeQuantityEvent(item: ProductCartItem, @JvmField val restrictedStock: Int?) : Event(item)

    class ChangeConfigurationEvent(item: ProductCartItem, @JvmField val configurableItem: ConfigurableItem) : Event(item)

    class Factory @Inject constructor(
        private val resources: Resources,
        private val productInfoViewModelFactory: ProductInfoViewModel.Factory,
        private val imageService: ImageService
    ) {
        fun create(item: ProductCartItem): ProductCartItemViewModel =
            ProductCartItemViewModel(item, resources, productInfoViewModelFactory, imageService)
    }
}
