package com.solletix.core.models.checkout

/**
 * Pick-up points found near the customer for a pick-up method; kept on the checkout state.
 */
class NearbyPickUpPoints(val checkoutMethodCode: String, val points: List<PickUpPoint>)
