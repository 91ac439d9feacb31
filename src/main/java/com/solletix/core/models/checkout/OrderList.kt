package com.solletix.core.models.checkout

/**
 * The lines of the cart being checked out; kept on the checkout state.
 */
class OrderList
