/*
 * Checks that DeeplinkUri.parse returns a known link's singleton only for the app's scheme,
 * ignoring query parameters, and null for another scheme, an unknown link or null. Settings.uri()
 * parses back to Settings.
 */
package com.solletix.core.library.deeplinks

import android.net.Uri
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeeplinkUriTest {
    @Test
    fun onlyTheAppsOwnSchemeAndKnownLinksAreParsed() {
        assertSame(DeeplinkUri.CheckoutCompletion, DeeplinkUri.parse(Uri.parse("solletix://checkout-completion?order=1")))
        assertSame(DeeplinkUri.Settings, DeeplinkUri.parse(DeeplinkUri.Settings.uri()))
        assertNull(DeeplinkUri.parse(Uri.parse("https://checkout-completion/x")))
        assertNull(DeeplinkUri.parse(Uri.parse("solletix://unknown")))
        assertNull(DeeplinkUri.parse(null))
    }
}
