/*
 * Checks small helpers: ColorParser turning RGBA lists into colour ints, Uri query helpers, and
 * String null/empty conversions.
 */
package com.solletix.core.library.util

import android.graphics.Color
import android.net.Uri
import com.solletix.core.library.util.StringExtensions.emptyIfNull
import com.solletix.core.library.util.StringExtensions.nonEmptyOrNull
import com.solletix.core.library.util.UriExtensions.extractUtmParameters
import com.solletix.core.library.util.UriExtensions.validate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryUtilTest {

    @Test
    fun rgbaListsBecomeColours() {
        // Red, green and blue run from 0 to 255 and alpha from 0 to 1; an alpha of 0.5 becomes
        // 128.
        assertEquals(Color.argb(128, 10, 20, 30), ColorParser.parseListRGBA(listOf(10.0, 20.0, 30.0, 0.5)))
        // Out-of-range values, such as 256 for a channel or 1.5 for alpha, give null instead of a
        // clamped colour.
        assertNull(ColorParser.parseListRGBA(listOf(256.0, 0.0, 0.0, 1.0)))
        assertNull(ColorParser.parseListRGBA(listOf(0.0, 0.0, 0.0, 1.5)))
        assertNull(ColorParser.parseListRGBA(null))
    }

    @Test
    fun queryParametersAreFilteredAndRead() {
        val uri = Uri.parse("https://shop.example/p?utm_source=mail&id=7&ref=x")
        // removeQueryParameters drops only the named keys, so id=7 remains; it returns a builder,
        // hence build().
        assertEquals("https://shop.example/p?id=7",
            UriUtils.removeQueryParameters(uri, listOf("utm_source", "ref")).build().toString())
        // Only keys starting with utm_ are returned; id and ref are left out.
        assertEquals(mapOf("utm_source" to "mail"), uri.extractUtmParameters())
        assertTrue(uri.validate())
        assertFalse(Uri.parse("/relative/path").validate())
    }

    @Test
    fun emptyStringsAndNulls() {
        assertNull("".nonEmptyOrNull())
        assertEquals("", (null as String?).emptyIfNull())
    }
}
