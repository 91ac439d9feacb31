/*
 * Builds a barcode scanner view model over a real ProductSelectionRepository backed by TestApi. It
 * checks that one scanned code is trimmed, sent as the q query parameter of a product search, and
 * turned into a single navigation request for the product found. Trampoline schedulers make every
 * step run synchronously inside bind, so the assertions can follow it directly.
 */
package com.solletix.core.viewmodels.search

import com.solletix.core.library.barcodescanner.CameraWrapper
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.datasources.SingleDetailedProductDatasource
import com.solletix.core.repositories.ProductSelectionRepository
import com.solletix.core.repositories.TestApi
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BarcodeScannerViewModelTest {

    @Test
    fun aReadCodeOpensTheProductItFinds() {
        val app = RuntimeEnvironment.getApplication()
        val resources = TestResources(app)
        // The pair mapped to /v4/products gives a 200 reply whose body holds exactly one product,
        // p1, which the scan must resolve to.
        val api = TestApi("""{"total": 0, "products": []}""", 200, mapOf("/v4/products" to (200 to
            """{"total": 1, "products": [{"id": "p1", "name": "Chino", "sku": "C-1", "pricing": {}}]}""")))
        val selections = ProductSelectionRepository(api.apiService, DataCore(), ProductParser(resources) { throw it },
            Schedulers.trampoline(), api.performanceTracker, api.accountManager)
        val viewModel = BarcodeScannerViewModel(selections, { throw it }, resources, app, "test.package",
            Schedulers.trampoline(), CameraWrapper(), api.storefrontApiController)
        val requests = viewModel.navigationRequests().test()

        // The code arrives padded with spaces; the second stream never emits.
        viewModel.bind(Observable.just(" 8712345678906 "), Observable.never())
        // single() also fails if the scan produced no request or more than one.
        val request = requests.values().single() as ProductDetailNavigationRequest
        assertEquals("p1", (request.spec as SingleDetailedProductDatasource.Spec).productId)
        assertEquals("8712345678906", api.requests.last().url.queryParameter("q"))
    }
}
