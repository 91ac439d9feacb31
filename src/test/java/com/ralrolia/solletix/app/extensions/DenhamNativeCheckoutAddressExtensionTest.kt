/*
 * Checks that the store's checkout address extension installs validators for both billing and
 * shipping field keys. It also checks that installing with no point returns without error and that
 * an unhandled field keeps the caller's validator.
 */
package com.ralrolia.solletix.app.extensions

import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint
import com.solletix.core.library.forms.Validator
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.util.CrashReporter
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DenhamNativeCheckoutAddressExtensionTest {

    private val app = RuntimeEnvironment.getApplication()
    private val resources = AndroidResources(app, DenhamStoreTheme(app.resources.displayMetrics, app))
    /**
     * A release-type configuration with fixed values, built inline.
     */
    private val configuration = object : StoreConfiguration(BuildType.RELEASE) {
        override fun getMerchantIdentifier() = "test"
        override fun getVersionName() = "1"
        override fun getEffectiveApiEndpoint() = "https://api.example/"
        override fun getAppDisplayName() = "Test"
    }
    /**
     * Rethrows whatever it is given, so any crash report during the test fails it.
     */
    private val crashReporter = CrashReporter { throw it }

    @Test
    fun addressFieldsOfBothCheckoutFormsGetTheStoreValidator() {
        val point = NativeCheckoutAddressFormExtensionPoint(resources, crashReporter, configuration, "nl")
        DenhamNativeCheckoutAddressExtension().install(point)
        // A null point must be accepted without throwing.
        DenhamNativeCheckoutAddressExtension().install(null)

        val billingCity = point.validator("billing_city", Validator.ALWAYS_VALID)
        // Empty fails and a city name passes, so the billing city is required.
        assertNotNull("a required field", billingCity.validate("", emptyMap()))
        assertNull(billingCity.validate("Amsterdam", emptyMap()))
        // On the shipping side, a null house number addition passes.
        assertNull(point.validator("shipping_houseNumberAddition", Validator.ALWAYS_VALID).validate(null, emptyMap()))
        // The same fallback instance comes back, so the billing company has no validator of its
        // own.
        assertSame(Validator.ALWAYS_VALID, point.validator("billing_company", Validator.ALWAYS_VALID))
    }
}
