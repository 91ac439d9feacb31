package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * A request, sent by a view model, that the navigation host carries out.
 */
interface NavigationRequest
