/*
 * Checks that the countries controller loads the current storefront's countries once and serves
 * later calls without a new request. It must fail once no storefront is current. The trampoline
 * scheduler runs the work on the test thread, so blockingFirst and test() see results at once.
 */
package com.solletix.core.library.stores

import com.solletix.core.library.api.StorefrontScope
import com.solletix.core.repositories.TestApi
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountriesApiControllerTest {

    @Test
    fun countriesOfTheCurrentStorefrontAreLoadedOnceAndKept() {
        val api = TestApi("{}", byPath = mapOf("/v4/storefronts/nl/countries" to (200 to """[{"code": "NL",
            |"name": "Nederland", "states": []}, {"code": "US", "name": "USA", "states": [{"code": "CA", "name": "California"}]}]""".trimMargin())))
        val controller = CountriesApiController(api.apiService, api.storefrontApiController, Schedulers.trampoline())

        val countries = controller.getCountries().blockingFirst()
        controller.getCountries().blockingFirst()

        assertEquals("Nederland", countries["NL"]!!.name)
        assertEquals("California", Countries.getState(countries["US"]!!, "CA")!!.name)
        // single() also asserts that both getCountries calls together made exactly one countries
        // request; that request was scoped to nl by both path and header.
        val countryRequests = api.requests.filter { it.url.encodedPath.endsWith("/countries") }
        assertEquals("/v4/storefronts/nl/countries", countryRequests.single().url.encodedPath)
        assertEquals("nl", countryRequests.single().header(StorefrontScope.STOREFRONT_HEADER))

        api.storefrontApiController.invalidateCurrentStorefront()
        controller.getCountries().test().assertError(StorefrontScope.NoStorefrontException::class.java)
    }
}
