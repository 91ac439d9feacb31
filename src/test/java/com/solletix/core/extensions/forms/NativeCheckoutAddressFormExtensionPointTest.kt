/*
 * Checks how custom fields added to a native checkout address point are keyed, and which values a
 * validated form reports as custom. The point uses a minimal release configuration, the storefront
 * "nl" and a crash reporter that collects errors into reported. Fields are added to the billing
 * section and at top level. A Form built from the raw fields then validates a value map, and
 * rawCustom is read.
 */
package com.solletix.core.extensions.forms

import android.text.InputType
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.library.forms.Field
import com.solletix.core.library.forms.Form
import com.solletix.core.library.forms.Validator
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.util.CrashReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NativeCheckoutAddressFormExtensionPointTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Errors are collected here instead of thrown, so the duplicate-field report can be counted.
     */
    private val reported = mutableListOf<Throwable>()
    /**
     * Minimal release configuration with a fixed merchant id, version, endpoint and display name.
     */
    private val configuration = object : StoreConfiguration(BuildType.RELEASE) {
        override fun getMerchantIdentifier() = "test"
        override fun getVersionName() = "1"
        override fun getEffectiveApiEndpoint() = "https://api.example/"
        override fun getAppDisplayName() = "Test"
    }
    private val point = NativeCheckoutAddressFormExtensionPoint(
        AndroidResources(app, DenhamStoreTheme(app.resources.displayMetrics, app)),
        CrashReporter { reported.add(it) },
        configuration,
        "nl"
    )
    private val vat = FormExtension.Item("VAT number", null, InputType.TYPE_CLASS_TEXT)

    @Test
    fun customFieldsAreKeyedPerSectionAndOnlyTopLevelOnesAreCustomValues() {
        val anchor = NativeCheckoutAddressFormExtensionPoint.billingFieldElementId("postalCode")
        // Billing element ids are the field name with "billing_" in front.
        assertEquals("billing_postalCode", anchor)
        // Anchored to the billing postal code with sort value 20.
        point.addCustomBillingAddressInputField("vat", anchor, 20, vat, Validator.ALWAYS_VALID, null)
        point.addTopLevelCustomField("overview", "vat", null, 10, vat, Validator.ALWAYS_VALID, null)
        // Same key in the same section as the line above: it is not added a second time and is
        // reported once instead.
        point.addTopLevelCustomField("overview", "vat", null, 30, vat, Validator.ALWAYS_VALID, null)

        // The billing key is "billing_" plus "__custom__vat", which gives three underscores. The
        // top-level field (10) is listed before the billing one (20), although the billing field
        // was added first.
        assertEquals(listOf("__custom__vat" to "overview", "billing___custom__vat" to NativeCheckoutAddressFormExtensionPoint.BILLING_SECTION_ID),
            point.rawInputFields.map { it.key to it.containerId })
        assertEquals("a field added twice is reported", 1, reported.size)

        // Form keyed by each raw field's key, with that field's validator and error message.
        val form = Form(String::class.java, point.rawInputFields.associate { it.key to Field(it.key, it.validator, it.errorMessage) })
        // "city" is not a field of this form.
        val state = form.validate(mapOf("__custom__vat" to "NL0001", "billing___custom__vat" to "NL0002", "city" to null))
        // Only the top-level custom value comes back, with its prefix removed; the billing custom
        // value is left out.
        assertEquals(mapOf("vat" to "NL0001"), state.rawCustom())
        // With no custom values, rawCustom gives null rather than an empty map.
        assertNull(form.validate(mapOf("city" to "Amsterdam")).rawCustom())
    }
}
