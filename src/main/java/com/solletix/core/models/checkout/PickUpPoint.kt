package com.solletix.core.models.checkout

/**
 * A place where an order can be picked up with a pick-up-in-store method: its address and its
 * distance from the place searched from (in metres, when known).
 */
data class PickUpPoint(
    val id: Id,
    val name: String,
    val street: String?,
    val houseNumber: String?,
    val postalCode: String?,
    val city: String?,
    val countryCode: String?,
    val distanceInMeters: Double?
) {
    /** The point within the checkout method that offers it. */
    data class Id(val checkoutMethodCode: String, val pickUpPointId: String)
}
