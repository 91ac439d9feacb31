/*
 * Models checkout data as an immutable sealed state with three variants, Local, Error and
 * Validated, which all carry the same checkout, method lists, opt-in flag, pickup points, data
 * core, order list and session id. Callers derive new states through copyWith, which keeps the
 * receiver's variant. Any state becomes an Error through the Error secondary constructor. Field
 * lookups go through value, and Validated adds queries over the server errors held in its
 * checkout.
 */
package com.solletix.core.library.checkout

import com.solletix.core.library.datacore.DataCore
import com.solletix.core.models.checkout.Checkout
import com.solletix.core.models.checkout.CheckoutError
import com.solletix.core.models.checkout.CheckoutField
import com.solletix.core.models.checkout.CheckoutMethods
import com.solletix.core.models.checkout.CheckoutResponseError
import com.solletix.core.models.checkout.NearbyPickUpPoints
import com.solletix.core.models.checkout.OrderList

sealed class CheckoutState {
    abstract val checkout: Checkout
    abstract val paymentMethods: CheckoutMethods?
    abstract val shippingMethods: CheckoutMethods?
    abstract val termsAndConditionsOptIn: Boolean
    abstract val nearbyPickUpPoints: NearbyPickUpPoints?
    abstract val dataCore: DataCore
    abstract val orderList: OrderList
    abstract val sessionId: String

    /**
     * The terms opt-in flag is held on the state rather than on Checkout, so that field is
     * answered here; every other field is passed to checkout.value, which decides the result.
     */
    fun value(checkoutField: CheckoutField): Any? {
        return if (checkoutField == CheckoutField.TERMS_AND_CONDITIONS_OPT_IN) termsAndConditionsOptIn
        else checkout.value(checkoutField)
    }

    data class Local(
        override val checkout: Checkout,
        override val shippingMethods: CheckoutMethods?,
        override val paymentMethods: CheckoutMethods?,
        override val termsAndConditionsOptIn: Boolean,
        override val nearbyPickUpPoints: NearbyPickUpPoints?,
        override val dataCore: DataCore,
        override val orderList: OrderList,
        override val sessionId: String
    ) : CheckoutState() {

        override fun copyWith(checkout: Checkout,
                              shippingMethods: CheckoutMethods?,
                              paymentMethods: CheckoutMethods?,
                              termsAndConditionsOptIn: Boolean,
                              nearbyPickUpPoints: NearbyPickUpPoints?,
                              dataCore: DataCore,
                              orderListItems: OrderList): CheckoutState {
            // Arguments go by position into the data class copy, and orderListItems lands in
            // orderList. sessionId is not passed, so the new state keeps this state's session id.
            return copy(checkout, shippingMethods, paymentMethods, termsAndConditionsOptIn, nearbyPickUpPoints, dataCore, orderListItems)
        }
    }

    data class Error(override val checkout: Checkout,
                     override val paymentMethods: CheckoutMethods?,
                     override val shippingMethods: CheckoutMethods?,
                     override val termsAndConditionsOptIn: Boolean,
                     override val nearbyPickUpPoints: NearbyPickUpPoints?,
                     override val dataCore: DataCore,
                     override val orderList: OrderList,
                     override val sessionId: String,
                     val error: CheckoutError) : CheckoutState() {

        /**
         * Turns any state into an Error that carries every field of baseState unchanged, so moving
         * from Local or Validated to Error loses no data.
         */
        constructor(baseState: CheckoutState, error: CheckoutError) : this(
            baseState.checkout,
            baseState.paymentMethods,
            baseState.shippingMethods,
            baseState.termsAndConditionsOptIn,
            baseState.nearbyPickUpPoints,
            baseState.dataCore,
            baseState.orderList,
            baseState.sessionId,
            error)

        override fun copyWith(checkout: Checkout,
                              shippingMethods: CheckoutMethods?,
                              paymentMethods: CheckoutMethods?,
                              termsAndConditionsOptIn: Boolean,
                              nearbyPickUpPoints: NearbyPickUpPoints?,
                              dataCore: DataCore,
                              orderListItems: OrderList): CheckoutState {
            // Payment methods come before shipping methods here because Error's constructor lists
            // them in that order. Since copy is positional, using Local's order would swap the two
            // lists. The error and sessionId are not passed, so both carry over unchanged.
            return copy(checkout, paymentMethods, shippingMethods, termsAndConditionsOptIn, nearbyPickUpPoints, dataCore, orderListItems)
        }
    }

    data class Validated(override val checkout: Checkout,
                         override val shippingMethods: CheckoutMethods?,
                         override val paymentMethods: CheckoutMethods?,
                         override val termsAndConditionsOptIn: Boolean,
                         override val nearbyPickUpPoints: NearbyPickUpPoints?,
                         override val dataCore: DataCore,
                         override val orderList: OrderList,
                         override val sessionId: String) : CheckoutState() {

        override fun copyWith(checkout: Checkout,
                              shippingMethods: CheckoutMethods?,
                              paymentMethods: CheckoutMethods?,
                              termsAndConditionsOptIn: Boolean,
                              nearbyPickUpPoints: NearbyPickUpPoints?,
                              dataCore: DataCore,
                              orderListItems: OrderList): CheckoutState {
            return copy(checkout, shippingMethods, paymentMethods, termsAndConditionsOptIn, nearbyPickUpPoints, dataCore, orderListItems)
        }

        /**
         * Returns false when checkout.errors is empty, and true as soon as one General error is
         * present, whatever field it concerns.
         */
        fun containsGeneralError(): Boolean {
            return checkout.errors.any { it is CheckoutResponseError.General }
        }

        /**
         * Keeps only Missing or Invalid errors that target the shipping or billing address, and
         * drops General errors and errors on other fields. The result is a set, so equal errors
         * appear once, and it is empty when nothing matches. For example, a Missing error for the
         * shipping address, a General error and an Invalid error for another field yield only the
         * first.
         */
        fun addressServerValidationErrors(): Set<CheckoutResponseError> {
            val validationErrors: MutableSet<CheckoutResponseError> = mutableSetOf()

            checkout.errors.forEach {
                if (it is CheckoutResponseError.Missing || it is CheckoutResponseError.Invalid) {
                    if (it.isErrorForField(CheckoutField.SHIPPING_ADDRESS) || it.isErrorForField(CheckoutField.BILLING_ADDRESS)) {
                        validationErrors.add(it)
                    }
                }
            }

            return validationErrors
        }
    }

    /**
     * Each default takes the current value, so callers name only the fields they change. Overrides
     * inherit these defaults and return their own variant, so copyWith never moves a state between
     * Local, Error and Validated. sessionId has no parameter and cannot be changed through this
     * method.
     */
    abstract fun copyWith(checkout: Checkout = this.checkout,
                          shippingMethods: CheckoutMethods? = this.shippingMethods,
                          paymentMethods: CheckoutMethods? = this.paymentMethods,
                          termsAndConditionsOptIn: Boolean = this.termsAndConditionsOptIn,
                          nearbyPickUpPoints: NearbyPickUpPoints? = this.nearbyPickUpPoints,
                          dataCore: DataCore = this.dataCore,
                          orderListItems: OrderList = this.orderList): CheckoutState
}
