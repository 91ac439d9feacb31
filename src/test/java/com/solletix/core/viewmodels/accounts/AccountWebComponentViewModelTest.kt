/*
 * Checks that AccountWebComponentViewModel turns a title and a path into a page whose address is
 * the API base plus that path and whose headers carry the current storefront. The storefront is
 * loaded before the page is requested, and a guest's page is expected to hold no token header.
 */
package com.solletix.core.viewmodels.accounts

import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.repositories.TestApi
import com.solletix.core.util.CrashReporter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountWebComponentViewModelTest {

    @Test
    fun aPageOfTheApiIsLoadedForTheCurrentStorefront() {
        val app = RuntimeEnvironment.getApplication()
        val api = TestApi(TestApi.STOREFRONT)
        // blockingFirst waits until the storefront has loaded, so the page built below has a
        // current storefront to put in its header.
        api.storefrontApiController.loadStorefront().blockingFirst()
        val viewModel = AccountWebComponentViewModel(AndroidResources(app, DenhamStoreTheme(app.resources.displayMetrics, app)),
            api.accountManager, api.storefrontApiController, api.configuration, CrashReporter { throw it })

        // bundle packs the title and the relative path; page() reads them back and emits one Page.
        val page = viewModel.page(AccountWebComponentViewModel.bundle("Returns", "account/returns")).blockingFirst()

        // A guest's page carries the storefront but no token.
        assertEquals(AccountWebComponentViewModel.Page("https://shop.api.example/v4/account/returns", mapOf("X-Storefront" to "nl"), "Returns"), page)
    }
}
