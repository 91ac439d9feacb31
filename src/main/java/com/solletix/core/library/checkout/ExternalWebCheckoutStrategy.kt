package com.solletix.core.library.checkout

import android.net.Uri
import com.solletix.core.library.analytics.Analytics
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.api.ApiUrlBuilder
import com.solletix.core.library.api.Endpoints
import com.solletix.core.library.resources.Resources
import javax.inject.Inject

/**
 * Web checkout on the shop's own pages: the checkout page is `checkout/external` of the API with
 * the server cart id, opened in the web checkout screen.
 */
class ExternalWebCheckoutStrategy @Inject constructor(
    val apiService: ApiService,
    private val endpoints: Endpoints,
    private val apiUrlBuilder: ApiUrlBuilder,
    val resources: Resources,
    val analytics: Analytics,
) {
    /** The address of the web checkout of the server cart [cartId]. */
    fun checkoutUrl(cartId: String): Uri =
        apiUrlBuilder.url(endpoints.externalCheckout()).buildUpon()
            .appendQueryParameter(CART_ID_PARAMETER, cartId)
            .build()

    companion object {
        const val CART_ID_PARAMETER = "cart_id"
    }
}
