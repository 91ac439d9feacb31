package com.solletix.core.viewmodels.cart

import com.solletix.core.R
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.cart.ProductCartItem

/**
 * The dialog in which the customer picks a new quantity for a cart line: the quantities 1 to
 * [MAX_QUANTITY], the current one preselected. Picking one sets it on the line.
 */
class CartQuantityDialogViewModel(
    private val cartCoordinator: CartCoordinator,
    private val resources: Resources,
    val item: ProductCartItem
) {

    val title: String
        get() = resources.getString(R.string.cart_quantity_dialog_title)

    val quantities: List<Int> = (1..MAX_QUANTITY).toList()

    val quantityTitles: Array<String>
        get() = quantities.map { it.toString() }.toTypedArray()

    /** The index of the line's quantity in [quantities], or -1 when it is outside them. */
    val selectedIndex: Int
        get() = quantities.indexOf(item.localState?.quantity ?: item.serverState?.quantity ?: 0)

    fun onQuantitySelected(index: Int) {
        if (index !in quantities.indices || index == selectedIndex) return
        cartCoordinator.setItemQuantity(item, quantities[index])
    }

    class Factory(private val cartCoordinator: CartCoordinator, private val resources: Resources) {
        fun create(event: ProductCartItemViewModel.ChangeQuantityEvent): CartQuantityDialogViewModel =
            CartQuantityDialogViewModel(cartCoordinator, resources, event.item)
    }

    companion object {
        const val MAX_QUANTITY = 10
    }
}
