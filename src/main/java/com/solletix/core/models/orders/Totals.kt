/*
 * Groups an order's discount, shipping, tax, subtotal and grand total as Double amounts.
 */
package com.solletix.core.models.orders

data class Totals(
    val discount: Double,
    val grandTotal: Double,
    val shipping: Double,
    val subTotal: Double,
    val tax: Double
)
