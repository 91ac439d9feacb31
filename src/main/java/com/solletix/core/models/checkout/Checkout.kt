/*
 * Holds one checkout's addresses, chosen methods, coupons, totals, custom data and field errors,
 * and answers, for each CheckoutField, whether a value is set, what that value is and whether it
 * has an error. hasValuesNeeded combines these answers: it reads the field's dependency list from
 * CheckoutField and requires each dependency to be set and free of errors. hasValue and value
 * treat the two addresses alike, so either address satisfies both address fields.
 */
package com.solletix.core.models.checkout

import com.solletix.core.jsonmodels.Addresses

data class Checkout(
    val checkoutId: String,
    val addresses: Addresses,
    val email: String?,
    val selectedShippingMethod: SelectedCheckoutMethod?,
    val selectedPaymentMethod: SelectedCheckoutMethod?,
    val coupons: List<Coupon>,
    val taxIncluded: Boolean,
    val totals: CheckoutTotals,
    val loyaltyDiscount: Double?,
    val custom: Map<String, Any>?,

    val errors: Set<CheckoutResponseError>
) {
    interface CheckoutTotalsState {
        val subtotal: Double
        val grandTotal: Double
        val loyaltyDiscount: Double?
        val shipping: Double?
        val taxIncluded: Boolean
        val tax: Double?
        val discount: Double?
        val userInfoEntries: Any?
    }


    /**
     * ORDER_LIST, COUPONS and CUSTOM count as set even when empty or null, while
     * TERMS_AND_CONDITIONS_OPT_IN never counts as set and value throws for it.
     */
    fun hasValue(checkoutField: CheckoutField): Boolean = when (checkoutField) {
        CheckoutField.ORDER_LIST -> true
        CheckoutField.SHIPPING_ADDRESS,
        CheckoutField.BILLING_ADDRESS ->
            !(addresses.shipping_address == null && addresses.billing_address == null)

        CheckoutField.SHIPPING_METHOD ->
            selectedShippingMethod != null

        CheckoutField.COUPONS ->
            true

        CheckoutField.EMAIL ->
            email != null

        CheckoutField.PAYMENT_METHOD ->
            selectedPaymentMethod != null

        CheckoutField.CUSTOM ->
            true

        CheckoutField.TERMS_AND_CONDITIONS_OPT_IN -> false
    }

    /**
     * Each address falls back to the other, so a checkout with only a billing address also returns
     * it for SHIPPING_ADDRESS.
     */
    fun value(checkoutField: CheckoutField): Any? = when (checkoutField) {
        CheckoutField.ORDER_LIST -> coupons
        CheckoutField.SHIPPING_ADDRESS ->
            addresses.shipping_address ?: addresses.billing_address
        CheckoutField.BILLING_ADDRESS ->
            addresses.billing_address ?: addresses.shipping_address
        CheckoutField.SHIPPING_METHOD ->
            selectedShippingMethod
        CheckoutField.COUPONS ->
            coupons
        CheckoutField.EMAIL ->
            email
        CheckoutField.PAYMENT_METHOD ->
            selectedPaymentMethod
        CheckoutField.CUSTOM ->
            custom
        CheckoutField.TERMS_AND_CONDITIONS_OPT_IN ->
            throw NotImplementedError("Checkout does not have $checkoutField ")
    }

    //returns true if checkout has all values needed
    fun hasValuesNeeded(checkoutField: CheckoutField): Boolean {

        // COUPONS needs no value, so it is left out of the check
        val checkoutFieldDependencies =
            checkoutField.dependencies.filter { it != CheckoutField.COUPONS }

        // Only the dependencies are checked, not the field's own value, and an empty dependency
        // list passes. For example, SHIPPING_METHOD depends only on SHIPPING_ADDRESS, so it passes
        // once either address is set and no error applies to SHIPPING_ADDRESS.
        return checkoutFieldDependencies.all { hasValue(it) && !hasError(it) }
    }


    /**
     * Returns false when errors is empty; otherwise each error decides for itself through
     * isErrorForField.
     */
    fun hasError(checkoutField: CheckoutField): Boolean {
        return errors.any { it.isErrorForField(checkoutField) }
    }

    private var json : String? = null
}
