/*
 * Loads the store's own account-creation extensions plus one test extension into an
 * AccountCreationFormExtensionPoint and checks the resulting form. The point is built from Android
 * resources, a storefront API controller over TestApi, a crash reporter that rethrows, and the
 * Denham configuration. The test extension adds a VAT field only on the "nl" storefront. The
 * assertions then read the raw input fields and the first-name validator that the store's
 * extension contributes.
 */
package com.solletix.core.extensions.forms

import android.text.InputType
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreConfiguration
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.extensions.ExtensionProvider
import com.solletix.core.library.forms.Validator
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.repositories.TestApi
import com.solletix.core.util.CrashReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountCreationFormExtensionPointTest {

    @Test
    fun storeExtensionsChangeTheAccountCreationFormOfTheCurrentStorefront() {
        val app = RuntimeEnvironment.getApplication()
        // Every request to this fake API answers with an empty JSON object.
        val api = TestApi("{}")
        val configuration = DenhamStoreConfiguration()
        val point = AccountCreationFormExtensionPoint(
            AndroidResources(app, DenhamStoreTheme(app.resources.displayMetrics, app)),
            api.storefrontApiController, CrashReporter { throw it }, configuration
        )
        val vat = object : AccountCreationFormExtension {
            override fun install(extensionPoint: AccountCreationFormExtensionPoint) {
                // The VAT field shows up in the assertion below, so this setup resolves the
                // current storefront to "nl".
                if (extensionPoint.currentStorefrontIdentifier == "nl") {
                    extensionPoint.addCustomInputField(AccountCreationFormExtensionPoint.ALL_INPUT_SECTION_KEY, "vat", null, 0,
                        FormExtension.Item("VAT", null, InputType.TYPE_CLASS_TEXT), Validator.ALWAYS_VALID, null)
                }
            }
        }
        val manager = ExtensionManager<AccountCreationFormExtensionPoint, AccountCreationFormExtension>(
            ExtensionProvider { ExtensionProvider.Utils.join(configuration.getExtensions(it), vat) })

        manager.loadExtensions(point)

        // Two extensions: one supplied by the configuration and the VAT one.
        assertEquals(2, manager.extensionsSize())
        // A custom key gains the "__custom__" prefix, and ALL_INPUT_SECTION_KEY lands in the
        // container "allInputsStack".
        assertEquals(listOf("__custom__vat" to "allInputsStack"), point.rawInputFields.map { it.key to it.containerId })
        // the store's own form extension checks the names
        val firstName = point.validator(AccountEditFormExtensionPoint.FIRST_NAME_FIELD_KEY, Validator.ALWAYS_VALID)
        // The fallback passed in is ALWAYS_VALID, so rejecting "1234" with a non-null error must
        // come from the store's extension, while "Anna" passes with null.
        assertNotNull(firstName.validate("1234", emptyMap()))
        assertNull(firstName.validate("Anna", emptyMap()))
    }
}
