/*
 * Pairs display text with one of three stock levels, so callers can branch on the subclass and
 * show the string.
 */
package com.solletix.core.models.storelocator

sealed class AvailabilityDescription(open val string: String) {
    class AVAILABLE(override val string: String) : AvailabilityDescription(string)
    class LOW(override val string: String) : AvailabilityDescription(string)
    class UNAVAILABLE(override val string: String) : AvailabilityDescription(string)
}
