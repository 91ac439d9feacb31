/*
 * Checks that installing the store's form extension on an account edit form point registers
 * validators for the postal code, telephone and first name fields. Other fields keep the validator
 * the caller passes. As these asserts read it, validate returns null for a value that passes and
 * an error otherwise.
 */
package com.ralrolia.solletix.app.extensions

import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint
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
import com.solletix.core.library.stores.TestStoreConfiguration

@RunWith(RobolectricTestRunner::class)
class DenhamFormExtensionTest {

    private val app = RuntimeEnvironment.getApplication()
    private val configuration = TestStoreConfiguration()

    @Test
    fun accountEditFieldsGetTheStoreValidators() {
        // The crash reporter ignores every report, so a report sent here does not fail the test.
        val point = AccountEditFormExtensionPoint(
            AndroidResources(app, DenhamStoreTheme(app.resources.displayMetrics, app)), CrashReporter { }, configuration
        )
        DenhamFormExtension().install(point)

        val postalCode = point.validator(AccountEditFormExtensionPoint.POSTAL_CODE_FIELD_KEY, Validator.ALWAYS_VALID)
        assertNull(postalCode.validate("1234 AB", emptyMap()))
        // An empty value fails, so the postal code is required.
        assertNotNull(postalCode.validate("", emptyMap()))
        assertNotNull(postalCode.validate("#12", emptyMap()))

        val telephone = point.validator(AccountEditFormExtensionPoint.TELEPHONE_FIELD_KEY, Validator.ALWAYS_VALID)
        // Null passes, so the telephone field is optional. Digits with a plus, spaces, parentheses
        // and hyphens pass; letters fail.
        assertNull(telephone.validate(null, emptyMap()))
        assertNull(telephone.validate("+31 (0)20 123-4567", emptyMap()))
        assertNotNull(telephone.validate("call me", emptyMap()))

        val firstName = point.validator(AccountEditFormExtensionPoint.FIRST_NAME_FIELD_KEY, Validator.ALWAYS_VALID)
        // Surrounding spaces and a hyphen are accepted; digits are not.
        assertNull(firstName.validate(" Anne-Marie ", emptyMap()))
        assertNotNull(firstName.validate("R2D2", emptyMap()))

        // fields the extension doesn't list keep their own validator
        assertSame(Validator.ALWAYS_VALID, point.validator("email", Validator.ALWAYS_VALID))
    }
}
