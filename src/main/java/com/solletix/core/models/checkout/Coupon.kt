/*
 * A coupon is known by its code alone, so equal codes make equal coupons.
 */
package com.solletix.core.models.checkout

data class Coupon(val code: String)
