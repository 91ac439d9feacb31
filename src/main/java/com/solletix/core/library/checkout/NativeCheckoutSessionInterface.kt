package com.solletix.core.library.checkout

import com.solletix.core.library.stores.Countries
import com.solletix.core.models.checkout.CheckoutMethods
import com.solletix.core.models.checkout.CheckoutUpdate
import io.reactivex.rxjava3.core.Observable

/**
 * A running native checkout session.
 */
interface NativeCheckoutSessionInterface {

    /** The checkout as it stands; the latest state is replayed to each subscriber. */
    val state: Observable<CheckoutState>

    /** The payment methods offered for the checkout. */
    fun paymentMethods(): Observable<CheckoutMethods>

    /** The shipping methods offered for the checkout. */
    fun shippingMethods(): Observable<CheckoutMethods>

    /** The countries an address of the checkout may be in (those of the account's storefront). */
    fun countries(): Observable<Countries>

    /** Makes the change and emits the state that results. */
    fun update(update: CheckoutUpdate): Observable<CheckoutState>
}
