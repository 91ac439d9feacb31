/*
 * Checks DeeplinkingServiceProvider with one stub extension and with no extensions at all. The
 * provider gets a context, a trampoline scheduler and an ExtensionProvider lambda. With the stub,
 * it must install the stub into itself and then answer enablement, link matching and link
 * resolution through it. With an empty list, all three must answer negatively.
 */
package com.solletix.core.extensions

import android.content.Intent
import android.net.Uri
import com.solletix.core.library.extensions.ExtensionProvider
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeeplinkingServiceProviderTest {

    private class ShortLinkService : DeeplinkingServiceExtension {
        var installedInto: DeeplinkingExtensionPoint? = null
        override fun install(extensionPoint: DeeplinkingExtensionPoint) {
            installedInto = extensionPoint
        }
        override fun getDeeplink(intent: Intent): Observable<Optional<Uri>> =
            Observable.just(Optional.of(Uri.parse("denham://product/" + intent.data!!.lastPathSegment)))
        /**
         * The dot is escaped, so only the literal host dnh.am matches, and example.org is
         * rejected.
         */
        override val deeplinkRegexPattern: Regex? = Regex("https://dnh\\.am/.*")
    }

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun firstExtensionResolvesLinks() {
        val service = ShortLinkService()
        // The trampoline scheduler runs work on the calling thread, so blockingFirst below returns
        // without waiting on another thread.
        val provider = DeeplinkingServiceProvider(context, Schedulers.trampoline(), ExtensionProvider { listOf(service) })

        // The provider is itself the extension point, and install has already run by the time the
        // constructor returns.
        assertSame(provider, service.installedInto)
        assertTrue(provider.isDeeplinkingServiceEnabled())
        assertTrue(provider.isDataLinkValid(Uri.parse("https://dnh.am/x1")))
        assertFalse(provider.isDataLinkValid(Uri.parse("https://example.org/x1")))
        val link = provider.getDeeplink(Intent(Intent.ACTION_VIEW, Uri.parse("https://dnh.am/x1"))).blockingFirst()
        assertEquals(Uri.parse("denham://product/x1"), link.get())
    }

    @Test
    fun withoutExtensionsNothingResolves() {
        val provider = DeeplinkingServiceProvider(context, Schedulers.trampoline(), ExtensionProvider { emptyList() })

        assertFalse(provider.isDeeplinkingServiceEnabled())
        assertFalse(provider.isDataLinkValid(Uri.parse("https://dnh.am/x1")))
        // Even with nothing installed, one empty Optional is emitted; an empty stream would make
        // blockingFirst throw NoSuchElementException.
        assertFalse(provider.getDeeplink(Intent()).blockingFirst().isPresent)
    }
}
