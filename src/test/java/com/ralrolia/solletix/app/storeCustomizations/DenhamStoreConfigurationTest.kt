/*
 * Tests the store configuration: its fixed store values and which extensions getExtensions returns
 * for each kind of extension point. classesFor casts its argument to ExtensionPoint and maps the
 * result to classes. Each assertion therefore compares the exact ordered list of extension
 * classes. The points are real core objects where the test can build them, and otherwise anonymous
 * objects whose members do nothing, because only the returned classes are checked.
 */
package com.ralrolia.solletix.app.storeCustomizations

import com.ralrolia.solletix.app.extensions.DenhamCartTotalsExtension
import com.ralrolia.solletix.app.extensions.DenhamFormExtension
import com.ralrolia.solletix.app.extensions.DenhamKeyActionButtonExtension
import com.ralrolia.solletix.app.extensions.DenhamNativeCheckoutAddressExtension
import com.ralrolia.solletix.app.extensions.DenhamProductDescriptionExtension
import com.ralrolia.solletix.app.extensions.DenhamProductInfoViewExtension
import com.ralrolia.solletix.app.extensions.DenhamSpecialLabelExtension
import com.solletix.core.extensions.CartTotalsExtensionPoint
import com.solletix.core.extensions.DeeplinkingExtensionPoint
import com.solletix.core.extensions.ProductDescriptionExtensionPoint
import com.solletix.core.extensions.ProductImageAnnotationsExtensionPoint
import com.solletix.core.extensions.ProductInfoViewExtensionPoint
import com.solletix.core.extensions.common.KeyActionButtonsDefaultExtension
import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint
import com.solletix.core.jsonmodels.Detailed_product
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DenhamStoreConfigurationTest {

    private val app = RuntimeEnvironment.getApplication()
    private val resources = TestResources(app)
    private val configuration = DenhamStoreConfiguration()

    @Test
    fun storeValues() {
        assertEquals(StoreConfiguration.BuildType.RELEASE, configuration.buildType)
        assertEquals("denham", configuration.merchantIdentifier)
        assertEquals("Denham", configuration.appDisplayName)
        // Locales compare by language and country, so the price locale must be exactly Dutch for
        // the Netherlands.
        assertEquals(Locale("nl", "NL"), configuration.magentoPriceLocale)
        assertTrue(configuration.buildSupportsNativeCheckout)
        assertTrue(configuration.buildSupportsFeatureNativeOrderHistory())
        assertFalse(configuration.showCartBadgeWhenEmpty())
        assertEquals("1.120.0", configuration.versionName)
        val product = ProductParser(resources) { throw it }.parse(DataCore(), JsonSamples.read("product_denham.json", Detailed_product::class.java))
        // The primary product text for the parsed jeans sample is its name, "Razor jeans".
        assertEquals("Razor jeans", configuration.getPrimaryProductText(product))
    }

    @Test
    fun eachExtensionPointGetsTheDefaultsAndOneStoreExtension() {
        // A passed object that is not an ExtensionPoint makes the cast throw, which fails the
        // test.
        fun classesFor(point: Any) = configuration.getExtensions(point as com.solletix.core.library.extensions.ExtensionPoint).map { it.javaClass }

        // The crash reporter rethrows, so an error that a form point reports while it is built
        // fails the test.
        val crash = com.solletix.core.util.CrashReporter { throw it }
        val product = ProductParser(resources) { throw it }.parse(DataCore(), JsonSamples.read("product_denham.json", Detailed_product::class.java))
        // Order matters here: the default key-action-buttons extension comes first and the store's
        // own button extension after it.
        assertEquals(listOf(KeyActionButtonsDefaultExtension::class.java, DenhamKeyActionButtonExtension::class.java),
            classesFor(PDVKeyActionButtonsViewModel(product, resources, configuration)))
        // The address form point is built for the "nl" storefront, and only the store's address
        // extension is returned for it.
        assertEquals(listOf(DenhamNativeCheckoutAddressExtension::class.java),
            classesFor(NativeCheckoutAddressFormExtensionPoint(resources, crash, configuration, "nl")))
        assertEquals(listOf(DenhamFormExtension::class.java), classesFor(AccountEditFormExtensionPoint(resources, crash, configuration)))
        // The annotation point's addAnnotation is empty because the extension is only looked up,
        // never installed.
        assertEquals(listOf(DenhamSpecialLabelExtension::class.java), classesFor(object : ProductImageAnnotationsExtensionPoint {
            override val viewSituation = ProductImageAnnotationsExtensionPoint.Situation.LIST_ITEM
            override val context = app
            override fun addAnnotation(view: android.view.View) {}
        }))
        assertEquals(listOf(DenhamCartTotalsExtension::class.java), classesFor(object : CartTotalsExtensionPoint {
            override val secondaryLinesManager = object : CartTotalsExtensionPoint.SecondaryLinesManager {
                override fun removeLine(id: String) {}
            }
        }))
        assertEquals(listOf(DenhamProductDescriptionExtension::class.java), classesFor(object : ProductDescriptionExtensionPoint {
            override val resources = this@DenhamStoreConfigurationTest.resources
        }))
        assertEquals(listOf(DenhamProductInfoViewExtension::class.java), classesFor(object : ProductInfoViewExtensionPoint {
            override val linesManager = com.solletix.core.library.extensibility.ui.LinearUnitContentManipulation(android.widget.LinearLayout(app))
            override val viewSituation = ProductInfoViewExtensionPoint.Situation.DETAIL_ITEM
            override val context = app
        }))
        // The deeplinking point gets no extensions at all, so the expected list is empty.
        assertEquals(emptyList<Class<*>>(), classesFor(object : DeeplinkingExtensionPoint {
            override val context = app
        }))
    }
}
