package com.solletix.core.library.checkout

import com.solletix.core.jsonmodels.Checkout_method
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.stores.Countries
import com.solletix.core.models.accounts.Account
import com.solletix.core.models.checkout.Checkout
import com.solletix.core.models.checkout.CheckoutMethods
import com.solletix.core.models.checkout.CheckoutUpdate
import com.solletix.core.models.checkout.OrderList
import com.solletix.core.models.checkout.SelectedCheckoutMethod
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A checkout session kept on the server: the checkout and its methods are fetched through
 * [apiService]'s session scope, every update is sent there and the state the server answers is
 * replayed to the subscribers of [state], on [mainThread]. [orderList] holds the lines of the cart
 * checked out.
 */
class NativeCheckoutSession(
    checkout: Checkout,
    val account: Account,
    private val apiService: ApiService,
    private val mainThread: Scheduler,
    orderList: OrderList = OrderList(),
) : NativeCheckoutSessionInterface {

    private val stateSubject: BehaviorSubject<CheckoutState> = BehaviorSubject.createDefault(
        CheckoutState.Local(
            checkout = checkout,
            shippingMethods = null,
            paymentMethods = null,
            termsAndConditionsOptIn = false,
            nearbyPickUpPoints = null,
            dataCore = DataCore(),
            orderList = orderList,
            sessionId = checkout.checkoutId,
        )
    )

    override val state: Observable<CheckoutState> = stateSubject.hide()

    private val checkoutId: String get() = stateSubject.value!!.checkout.checkoutId

    /** Fetches the payment methods of the checkout and keeps them in the state. */
    override fun paymentMethods(): Observable<CheckoutMethods> =
        fetchMethods(apiService.session.getCheckoutPaymentMethods(checkoutId)) { state, methods ->
            state.copyWith(paymentMethods = methods)
        }

    /** Fetches the shipping methods of the checkout and keeps them in the state. */
    override fun shippingMethods(): Observable<CheckoutMethods> =
        fetchMethods(apiService.session.getCheckoutShippingMethods(checkoutId)) { state, methods ->
            state.copyWith(shippingMethods = methods)
        }

    /** The countries of the account's storefront, delivered on [mainThread]. */
    override fun countries(): Observable<Countries> {
        val storefront = account.storefrontIdentifier
            ?: return Observable.error(IllegalStateException("The checkout's account has no storefront"))
        return apiService.storefront.getCountries(storefront)
            .map { Countries(it) }
            .observeOn(mainThread)
    }

    private fun fetchMethods(
        request: Observable<List<Checkout_method>>,
        keep: (CheckoutState, CheckoutMethods) -> CheckoutState
    ): Observable<CheckoutMethods> =
        request
            .map { json ->
                val current = stateSubject.value!!
                val methods = CheckoutMethods(CheckoutMethodsParser.parse(json), current.checkout)
                stateSubject.onNext(keep(current, methods))
                methods
            }
            .observeOn(mainThread)

    /**
     * Sends the chosen method to the server. The checkout it answers (with the errors the server
     * found in it) becomes the state.
     */
    override fun update(update: CheckoutUpdate): Observable<CheckoutState> =
        apiService.session.updateCheckout(checkoutId, body(update))
            .map { json ->
                val current = stateSubject.value!!
                val checkout = CheckoutParser.parse(json)
                val next: CheckoutState = CheckoutState.Local(checkout, current.shippingMethods?.copy(base = checkout),
                    current.paymentMethods?.copy(base = checkout), current.termsAndConditionsOptIn,
                    current.nearbyPickUpPoints, current.dataCore, current.orderList, current.sessionId)
                stateSubject.onNext(next)
                next
            }
            .observeOn(mainThread)

    private fun body(update: CheckoutUpdate): Map<String, Any> = when (update) {
        is CheckoutUpdate.PaymentMethod -> mapOf("payment_method" to methodBody(update.method))
        is CheckoutUpdate.ShippingMethod -> mapOf("shipping_method" to methodBody(update.method))
        // The coupons are sent as the whole list the checkout has after the change.
        is CheckoutUpdate.AddCoupon, is CheckoutUpdate.RemoveCoupon ->
            mapOf("coupons" to update.applyTo(stateSubject.value!!.checkout).coupons.map { mapOf("code" to it.code) })
        is CheckoutUpdate.Addresses -> listOfNotNull(
            "addresses" to mapOf("shipping_address" to update.shippingAddress, "billing_address" to update.billingAddress),
            update.email?.let { "email" to it }
        ).toMap()
    }

    private fun methodBody(method: SelectedCheckoutMethod): Map<String, Any?> =
        mapOf("code" to method.code, "option" to method.option?.let { mapOf("code" to it.code) })
}
