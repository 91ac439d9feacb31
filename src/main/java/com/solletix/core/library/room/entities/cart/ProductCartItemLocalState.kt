package com.solletix.core.library.room.entities.cart

import com.solletix.core.models.cart.CartItemState

/**
 * A product line the user added to the cart on this device.
 */
class ProductCartItemLocalState(var identifier: CartItemState.Identifier?)
