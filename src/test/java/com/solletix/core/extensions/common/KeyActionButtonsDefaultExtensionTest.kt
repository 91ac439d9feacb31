/*
 * Checks the store-availability button that the product page's key-action view model offers. The
 * button appears only when the store configuration both enables store stock and reports build
 * support for it. A product parsed from a JSON fixture is handed to PDVKeyActionButtonsViewModel
 * together with TestResources and a configuration subclass, and then items is read.
 */
package com.solletix.core.extensions.common

import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreConfiguration
import com.solletix.core.jsonmodels.Detailed_product
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreAvailabilityNavigationRequest
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeyActionButtonsDefaultExtensionTest {

    private val resources = TestResources(RuntimeEnvironment.getApplication())
    /**
     * The parser's error callback rethrows, so a fixture that fails to parse fails the whole class
     * at construction.
     */
    private val belt = ProductParser(resources) { throw it }.parse(DataCore(), JsonSamples.read("product_fixed.json", Detailed_product::class.java))

    @Test
    fun storeAvailabilityButtonWhenTheStoreAndTheBuildOfferStock() {
        val withStock = object : DenhamStoreConfiguration() {
            override fun isStoreStockEnabled() = true
            override fun buildSupportsStoreStockFeature() = true
        }
        // single() also asserts that exactly one button is offered.
        val button = PDVKeyActionButtonsViewModel(belt, resources, withStock).items.single()
        assertEquals(KeyActionButtonsDefaultExtension.STORE_AVAILABILITY, button.identifier)
        assertEquals(500, button.sortHint)
        assertEquals("Check availability in stores", button.buttonTitle)
        assertEquals("Store availability", button.contentTitle)
        // The request is the incomplete variant and carries only the product's id.
        assertEquals(belt.id, (button.navigationRequest as StoreAvailabilityNavigationRequest.IncompleteStoreAvailabilityNavigationRequest).productId)

        val buildOnly = object : DenhamStoreConfiguration() {
            override fun buildSupportsStoreStockFeature() = true
        }
        // isStoreStockEnabled keeps the base class's answer here, and no button results, so build
        // support alone is not enough.
        assertEquals(0, PDVKeyActionButtonsViewModel(belt, resources, buildOnly).items.size)
        // The extension created on its own, without the view model, yields no items.
        assertEquals(0, KeyActionButtonsDefaultExtension().getItems().size)
    }
}
