package com.solletix.core.viewmodels.cart

import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest

/**
 * Asks the host to open the cart.
 */
class CartNavigationRequest : NavigationRequest
