package com.solletix.core.library.checkout

import com.solletix.core.jsonmodels.Addresses
import com.solletix.core.jsonmodels.Country
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.stores.Countries
import com.solletix.core.models.accounts.Account
import com.solletix.core.models.checkout.Checkout
import com.solletix.core.models.checkout.CheckoutError
import com.solletix.core.models.checkout.CheckoutMethod
import com.solletix.core.models.checkout.CheckoutMethodOptions
import com.solletix.core.models.checkout.CheckoutMethods
import com.solletix.core.models.checkout.CheckoutTotals
import com.solletix.core.models.checkout.CheckoutUpdate
import com.solletix.core.models.checkout.OrderList
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A session kept on the device, for trying the checkout screens without a server: a fixed set of
 * shipping and payment methods, and every update is made locally and delivered on [mainThread].
 * [paymentConfiguration] is the payment provider's setup, which this session does not use.
 */
class DummyNativeCheckoutSession(
    checkout: Checkout,
    val account: Account,
    val paymentConfiguration: Any?,
    val mainThread: Scheduler,
) : NativeCheckoutSessionInterface {

    private val stateSubject: BehaviorSubject<CheckoutState> = BehaviorSubject.createDefault(
        CheckoutState.Local(
            checkout = checkout,
            shippingMethods = CheckoutMethods(SHIPPING_METHODS, checkout),
            paymentMethods = CheckoutMethods(PAYMENT_METHODS, checkout),
            termsAndConditionsOptIn = false,
            nearbyPickUpPoints = null,
            dataCore = DataCore(),
            orderList = OrderList(),
            sessionId = checkout.checkoutId,
        )
    )

    override val state: Observable<CheckoutState> = stateSubject.hide()

    override fun paymentMethods(): Observable<CheckoutMethods> =
        state.flatMapMaybe { Maybe.fromCallable<CheckoutMethods> { it.paymentMethods } }

    override fun shippingMethods(): Observable<CheckoutMethods> =
        state.flatMapMaybe { Maybe.fromCallable<CheckoutMethods> { it.shippingMethods } }

    /** The one country of the dummy storefront (en-NL). */
    override fun countries(): Observable<Countries> =
        Observable.just(Countries(listOf(Country().apply {
            code = "NL"
            name = "Netherlands"
        }))).observeOn(mainThread)

    /**
     * A method the session does not offer is not chosen: the state keeps the checkout and carries
     * NOT_FOUND instead.
     */
    override fun update(update: CheckoutUpdate): Observable<CheckoutState> {
        return Observable.fromCallable {
            val current = stateSubject.value!!
            val offered = when (update) {
                is CheckoutUpdate.PaymentMethod -> current.paymentMethods?.methods.orEmpty().any(update.method::matchesMethod)
                is CheckoutUpdate.ShippingMethod -> current.shippingMethods?.methods.orEmpty().any(update.method::matchesMethod)
                // Coupons and addresses are taken as given.
                is CheckoutUpdate.AddCoupon, is CheckoutUpdate.RemoveCoupon, is CheckoutUpdate.Addresses -> true
            }
            val next = if (offered) {
                val checkout = update.applyTo(current.checkout)
                CheckoutState.Local(checkout, current.shippingMethods?.copy(base = checkout), current.paymentMethods?.copy(base = checkout),
                    current.termsAndConditionsOptIn, current.nearbyPickUpPoints, current.dataCore, current.orderList, current.sessionId)
            } else {
                CheckoutState.Error(current, CheckoutError.NOT_FOUND)
            }
            stateSubject.onNext(next)
            next
        }.observeOn(mainThread)
    }

    companion object {
        private val SHIPPING_METHODS: List<CheckoutMethod<CheckoutMethodOptions>> = listOf(
            CheckoutMethod("dummy.standard", "Standard", 0.0, null, CheckoutMethodOptions.Select(emptyList())),
            CheckoutMethod(CheckoutMethod.PICK_UP_IN_STORE_CODE, "Pick up in store", 0.0, null, CheckoutMethodOptions.PickUpPoints()),
        )
        private val PAYMENT_METHODS: List<CheckoutMethod<CheckoutMethodOptions>> = listOf(
            CheckoutMethod("dummy.invoice", "Invoice", 0.0, null, CheckoutMethodOptions.Select(emptyList())),
        )

        /**
         * An empty checkout of a guest: no addresses, e-mail, methods or coupons yet, and nothing
         * to pay.
         */
        fun createGuestCheckout(): Checkout = Checkout(
            checkoutId = "guest",
            addresses = Addresses(),
            email = null,
            selectedShippingMethod = null,
            selectedPaymentMethod = null,
            coupons = emptyList(),
            taxIncluded = true,
            totals = CheckoutTotals(0.0, null, null, 0.0, null, true, null),
            loyaltyDiscount = null,
            custom = null,
            errors = emptySet(),
        )
    }
}
