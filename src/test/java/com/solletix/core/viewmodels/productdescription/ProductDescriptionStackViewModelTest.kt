/*
 * Builds a product description stack from the default row provider plus one extension row, then
 * checks the row order and what a tap does. The store configuration returns sizeRow only for the
 * product description extension point, and ExtensionManager reads it from there. The product is a
 * dynamic proxy that answers only its description and id. The analytics tracker is a proxy whose
 * every call returns null. The description glance row is expected first and the size row second,
 * and tapping the glance row emits a ContentExtensionRequest.
 */
package com.solletix.core.viewmodels.productdescription

import com.solletix.core.extensions.ProductDescriptionExtension
import com.solletix.core.extensions.ProductDescriptionExtensionPoint
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.datasources.purchasecontext.ProductPurchaseContext
import com.solletix.core.library.extensions.Extension
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.extensions.ExtensionPoint
import com.solletix.core.library.productdetail.description.DefaultDescriptionItemProvider
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.subjects.CssThemingSubject
import com.solletix.core.models.catalog.products.ProductInfo
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentExtensionRequest
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ProductDescriptionStackViewModelTest {

    /**
     * An extension that contributes one row with the identifier size. install does nothing,
     * because the row comes only from getItems.
     */
    private val sizeRow = object : ProductDescriptionExtension {
        override fun install(extensionPoint: ProductDescriptionExtensionPoint) {}
        override fun getItems(productInfo: ProductInfo, productPurchaseContext: ProductPurchaseContext?) =
            listOf(ProductDescriptionExtension.RowDescriptionConfiguration("size", 250, false, "Size", "Fits large"))
    }

    /**
     * A release-build configuration with fixed merchant, version, endpoint and display name. The
     * same instance is passed wherever the factories ask for a StoreConfiguration.
     */
    private val configuration = object : StoreConfiguration(BuildType.RELEASE) {
        override fun getMerchantIdentifier() = "shop"
        override fun getVersionName() = "1.0"
        override fun getEffectiveApiEndpoint() = "https://shop.api.example/v4"
        override fun getAppDisplayName() = "Shop"
        override fun getExtensions(extensionPoint: ExtensionPoint): List<Extension<*>> =
            if (extensionPoint is ProductDescriptionExtensionPoint) listOf(sizeRow) else emptyList()
    }

    @Test
    fun theDefaultRowsAndTheExtensionRowsStackBySortHintAndATapOpensTheRow() {
        val app = RuntimeEnvironment.getApplication()
        val resources = TestResources(app)
        // Every tracker method returns null, so tracking calls record nothing.
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker
        val glance = ProductDescriptionGlanceItemViewModel.Factory(app, ThemingEngine(), configuration, resources,
            CssThemingSubject.Factory(null), configuration, tracker) { throw it }
        // The list-row factory throws an AssertionError, so the test fails if the default provider
        // asks for a list row for this product.
        val provider = DefaultDescriptionItemProvider(configuration, resources, glance, { throw AssertionError("no list row") },
            PDVKeyActionButtonsViewModel.Factory(configuration, resources, configuration), tracker)
        val stack = ProductDescriptionStackViewModel(provider, resources, ExtensionManager(configuration),
            Observable.just(product("<p>Soft cotton</p>")), null)
        val requests = stack.navigationRequests().test()

        // Only the first emission of items is used. Tapping its first row should send exactly one
        // request.
        val items = stack.items.blockingFirst()
        (items[0].viewModel as ProductDescriptionGlanceItemViewModel).onTapped()

        // Description comes from the default provider and size from the extension; this assertion
        // fixes that order.
        assertEquals(listOf("description", "size"), items.map { it.identifier })
        assertEquals("Description", (items[0].viewModel as ProductDescriptionGlanceItemViewModel).title)
        assertTrue(requests.values().single() is ContentExtensionRequest)
    }

    /**
     * Answers getDescription and getId by method name, and returns null for every other
     * ProductInfo call.
     */
    private fun product(description: String): ProductInfo =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProductInfo::class.java)) { _, method, _ ->
            when (method.name) {
                "getDescription" -> description
                "getId" -> "p1"
                else -> null
            }
        } as ProductInfo
}
