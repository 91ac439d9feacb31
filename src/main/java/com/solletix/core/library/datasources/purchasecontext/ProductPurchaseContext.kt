package com.solletix.core.library.datasources.purchasecontext

import android.os.Parcelable

/**
 * Where a product is being bought from (e.g. a bonus-product promotion, a store's stock); it is
 * carried with the product into the cart.
 */
interface ProductPurchaseContext : Parcelable
