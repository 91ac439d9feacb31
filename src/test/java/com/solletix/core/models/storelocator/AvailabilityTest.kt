/*
 * Checks the stock text and kind that an Availability gives for different flags, quantities and
 * availability classes, with strings read from the test app's resources. The cases show the order
 * of the rules: the available flag first, then the class unless numeric availability is asked for,
 * then the quantity.
 */
package com.solletix.core.models.storelocator

import org.robolectric.RuntimeEnvironment
import com.solletix.core.library.datacore.TestResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AvailabilityTest {

    private val res = TestResources(RuntimeEnvironment.getApplication())

    /**
     * Builds an availability with a fixed id and the two middle numbers set to 1, so only the
     * flag, the quantity and the class vary.
     */
    private fun describe(available: Boolean, qty: Int, availabilityClass: String?, numeric: Boolean) =
        Availability("a", available, qty, 1, 1, availabilityClass).availabilityDescription(numeric, res)

    @Test
    fun stockTextFollowsClassOrQuantity() {
        val low = describe(true, 3, null, true)
        assertTrue(low is AvailabilityDescription.LOW)
        // Worked: a quantity of 3 gives the LOW kind, with the count in its text.
        assertEquals("3 items available", low.string)
        // A quantity of 6 already counts as plainly available.
        assertTrue(describe(true, 6, null, true) is AvailabilityDescription.AVAILABLE)
        // A single item gets its own text.
        assertEquals("Last item", describe(true, 1, null, true).string)
        assertTrue(describe(true, 0, null, true) is AvailabilityDescription.UNAVAILABLE)
        // The class wins over the quantity unless numeric availability is asked for
        assertEquals("Low on stock", describe(true, 40, "LOW", false).string)
        assertTrue(describe(true, 40, "unavailable", false) is AvailabilityDescription.UNAVAILABLE)
        // Same class, but with numeric asked for the 40 items decide, so the result is available.
        assertTrue(describe(true, 40, "unavailable", true) is AvailabilityDescription.AVAILABLE)
        // The unavailable flag overrides a class that says available.
        assertEquals("Not available", describe(false, 40, "available", false).string)
    }
}
