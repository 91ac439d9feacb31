package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Sent from the checkout completion screen when the shopper, having checked out as a guest, goes on
 * to create an account: the host closes the checkout and goes back home.
 */
object CreateAccountAfterCheckoutCompletionNavigationRequest : NavigationRequest
