/*
 * Checks the Optional, Range and SizeHelper utilities from the test's side.
 */
package com.solletix.core.util

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class UtilTest {

    @Test
    fun optionalNeverHoldsNull() {
        val name = Optional.of("denham")
        // A mapper returning null yields the very empty instance, not a holder of null.
        assertSame(Optional.empty<String>(), name.map<String> { null })
        assertEquals(Optional.of(6), name.map { it.length })
        // A passing filter returns the same instance.
        assertSame(name, name.filter { it.startsWith("d") })
        assertFalse(name.filter { it.isEmpty() }.isPresent)
        assertEquals("fallback", Optional.empty<String>().orElse("fallback"))
        assertEquals("Optional[denham]", name.toString())
    }

    @Test
    fun rangeContainsItsIndicesOnly() {
        // Range takes a start and a count: 2 and 3 give indices 2, 3 and 4.
        val range = Range(2, 3)
        assertEquals(listOf(2, 3, 4), range.toList())
        assertTrue(4 in range)
        assertFalse(5 in range)
        assertFalse(0 in Range(0, 0))
        // -3 with count 10 covers -3 to 6; the expected Range(0, 5) keeps only indices 0 to 4.
        assertEquals(Range(0, 5), Range(-3, 10).clampPositive(5))
        // Written as start, then count.
        assertEquals("10,5", Range(10, 5).queryParamValueString())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun imageSizesSnapToTheServedWidths() {
        val context = RuntimeEnvironment.getApplication()
        // 1080 px halved is 540, which snaps to 750; the aspect ratio then gives the height
        assertArrayEquals(intArrayOf(750, 1125), SizeHelper.imageSizeForCatalog(context, 1.5, 1.0, true))
        // 1080 px is nearest to 1050
        assertArrayEquals(intArrayOf(1050, 1050), SizeHelper.imageSizeSquared(context))
        // half of 1080 is 540, nearest served width 518
        assertArrayEquals(intArrayOf(518, 259), SizeHelper.imageSize(context, SizeHelper.ImagePlacement.CATALOG, 0.5))
    }
}
