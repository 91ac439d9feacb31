package com.solletix.core.library.contentextensions

import com.solletix.core.viewmodels.helpers.navigationrequests.ContentExtensionRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.HomeRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentExtensionDeeplinkTest {

    @Test
    fun nativeRoutesOfWebContentBecomeNavigationRequests() {
        assertSame(HomeRequest.INSTANCE, ContentExtensionBehavior.getDeeplinkRequest("solletix://home")!!.blockingSingle())

        val page = ContentExtensionBehavior.getDeeplinkRequest("solletix://content?url=https%3A%2F%2Fshop.test%2Fa&title=Sizes")!!
            .blockingSingle() as ContentExtensionRequest
        assertEquals("https://shop.test/a", page.url)
        assertEquals("Sizes", page.title)

        // A link of the app that is not a native route, other schemes and unknown links give none.
        assertNull(ContentExtensionBehavior.getDeeplinkRequest("solletix://stores"))
        assertNull(ContentExtensionBehavior.getDeeplinkRequest("https://shop.test/home"))
        assertNull(ContentExtensionBehavior.getDeeplinkRequest("solletix://nowhere"))
    }
}
