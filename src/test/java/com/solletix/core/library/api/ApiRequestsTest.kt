/*
 * Tests how Endpoints and ApiResources build request URLs on the store's base URL, and how
 * ScopeImpl sends requests through an OkHttp client and parses the replies. An OkHttp interceptor
 * answers locally instead of the network. Each test can therefore check both the exact request URL
 * and how a given status and body become models or errors. The built helper applies an Endpoints
 * append method to a fixed base Uri, then strips that base, leaving only what the endpoint added.
 */
package com.solletix.core.library.api

import android.net.Uri
import com.solletix.core.library.reactive.helpers.RequestOnSubscribe
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.checkout.CheckoutError
import com.solletix.core.models.settings.StorefrontRequest
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.solletix.core.library.stores.TestStoreConfiguration

@RunWith(RobolectricTestRunner::class)
class ApiRequestsTest {

    private val endpoints = Endpoints()

    private val configuration = TestStoreConfiguration()
    private val resources = ApiResources(ApiUrlBuilder(configuration), endpoints)

    /** Answers every request locally with the given status and body, and records the requests. */
    private class LocalAnswer(val code: Int, val body: String) : Interceptor {
        // Requests are kept in arrival order, so index 1 is the second request sent.
        val requests = mutableListOf<Request>()
        override fun intercept(chain: Interceptor.Chain): Response {
            requests += chain.request()
            // The response is built without calling chain.proceed, so no request leaves the
            // process.
            return Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(code).message("local").body(body.toResponseBody()).build()
        }
    }

    /**
     * For example, appendPathToProductAvailability with a/b c gives
     * products/a%2Fb%20c/availability, with the id encoded as a single path segment.
     */
    private fun built(block: (Uri.Builder) -> Unit): String =
        Uri.parse("https://h.example/v4").buildUpon().also(block).build().toString().removePrefix("https://h.example/v4/")

    @Test
    fun endpointsBuildApiPaths() {
        assertEquals("products/a%2Fb%20c/availability", built { endpoints.appendPathToProductAvailability(it, "a/b c") })
        // A null category adds no cat parameter; a given one is appended after visitor_id.
        assertEquals("featured_products/top?visitor_id=v1", built { endpoints.appendFeaturedProducts(it, "top", "v1", null) })
        assertEquals("featured_products/top?visitor_id=v1&cat=men", built { endpoints.appendFeaturedProducts(it, "top", "v1", "men") })
        assertEquals(
            "links/deeplinks/aHR0cHM6Ly93ZWIuZXhhbXBsZS9hP2I9MQ==",
            built { endpoints.appendPathToDeeplinkForWebshopUri(it, Uri.parse("https://web.example/a?b=1")) }
        )
        // These methods return relative paths as plain strings; a null argument gives the bare
        // path, as with shipping_methods and cart.
        assertEquals("checkout/shipping_methods", endpoints.shippingMethods(null))
        assertEquals("checkout/c1/finalize", endpoints.finalizeNativeCheckout("c1"))
        assertEquals("cart", endpoints.cart(null))
        assertEquals("storefronts/nl/countries", endpoints.countries("nl"))
        assertEquals("wishlists/w/items/i", endpoints.deleteWishListItem("w", "i"))
    }

    @Test
    fun requestsAreBuiltOnTheStoreEndpoint() {
        assertEquals("https://shop.api.example/v4/orders/o%201", resources.orderDetails("o 1").url.toString())
        // A null cursor leaves the query off; a given cursor adds it as cursor.
        assertEquals("https://shop.api.example/v4/orders", resources.orders(null).url.toString())
        assertEquals("https://shop.api.example/v4/orders?cursor=c2", resources.orders("c2").url.toString())
        assertEquals("https://shop.api.example/v4/products/p1/related", resources.relatedProducts("p1").url.toString())
        assertEquals(
            "https://shop.api.example/v4/branded_media/account_header/phone?format=blurred",
            resources.get(endpoints.accountHeaderImageURL()).url.toString()
        )
        assertEquals("GET", resources.story("s").method)
    }

    @Test
    fun storefrontRequestIsSentThroughTheClientAndParsed() {
        val answer = LocalAnswer(200, """{"id": "nl", "name": "Nederland"}""")
        val scope = ScopeImpl(OkHttpClient.Builder().addInterceptor(answer).build(), resources)

        // apiRequest gives an Observable of the parsed JSON; blockingFirst waits for the local
        // answer.
        val json = StorefrontRequest.Suggested("nl_NL", "nl").apiRequest(scope).blockingFirst()

        assertEquals("Nederland", json.asJsonObject["name"].asString)
        // Suggested sends locale and language as query parameters on storefront, while Selected
        // puts the storefront id in the path under storefronts.
        assertEquals("https://shop.api.example/v4/storefront?locale=nl_NL&language=nl", answer.requests.single().url.toString())
        StorefrontRequest.Selected("be").apiRequest(scope).blockingFirst()
        assertEquals("https://shop.api.example/v4/storefronts/be", answer.requests[1].url.toString())
    }

    @Test
    fun responsesAreReadIntoJsonModelsAndErrorsCarryTheStatus() {
        val ok = LocalAnswer(200, """{"orders": [{"id": "o1", "status": "open"}], "next_cursor": "n"}""")
        // getOrders reads the body into the orders model, with next_cursor kept under its own
        // name.
        val orders = ScopeImpl(OkHttpClient.Builder().addInterceptor(ok).build(), resources).getOrders(null).blockingFirst()
        assertEquals("o1", orders.orders.single().id)
        assertEquals("n", orders.next_cursor)

        val missing = LocalAnswer(404, "{}")
        var error: Throwable? = null
        ScopeImpl(OkHttpClient.Builder().addInterceptor(missing).build(), resources)
            .getOrderDetails("x").blockingSubscribe({}, { error = it })
        // The 404 arrives as an error carrying the status, which CheckoutError maps to NOT_FOUND;
        // any other throwable has no response code.
        assertEquals(404, RequestOnSubscribe.HttpErrorThrowable.responseCode(error!!))
        assertEquals(CheckoutError.NOT_FOUND, CheckoutError.fromThrowable(error!!))
        assertNull(RequestOnSubscribe.HttpErrorThrowable.responseCode(IllegalStateException()))
    }
}
