package com.solletix.core.viewmodels

/**
 * One store in a product's store-stock list.
 */
open class StoreAvailabilityItemViewModel
