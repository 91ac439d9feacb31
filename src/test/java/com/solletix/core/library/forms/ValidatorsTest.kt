/*
 * ValidationManager.validatorFor picks a validator by form field key. validate takes the value and
 * the map of all form values, and returns null when the value is valid or ValidationError
 * otherwise. An unknown key accepts even null. The ship-to-billing validator reads its own map
 * entry and ignores the value passed in. An AnyValidator passes when at least one of its
 * validators passes.
 */
package com.solletix.core.library.forms

import com.solletix.core.library.forms.validators.AnyValidator
import com.solletix.core.library.forms.validators.BooleanValidator
import com.solletix.core.library.forms.validators.ValidationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidatorsTest {

    /**
     * The values map defaults to empty, which suits every key except ship-to-billing.
     */
    private fun check(key: String, value: Any?, values: Map<String, Any?> = emptyMap()) =
        ValidationManager.validatorFor(key).validate(value, values)

    @Test
    fun formFieldsGetTheirValidators() {
        assertNull(check("email", "jane@shop.example"))
        assertEquals(ValidationError, check("email", "jane"))
        assertEquals(ValidationError, check("firstName", ""))
        // "short" (5 characters) fails and "long enough" (11) passes.
        assertEquals(ValidationError, check("password", "short"))
        assertNull(check("password", "long enough"))
        // A 33-character house number is rejected.
        assertEquals(ValidationError, check("houseNumber", "1".repeat(33)))
        // The house-number addition may be null, but the country code may not.
        assertNull(check("houseNumberAddition", null))
        assertEquals(ValidationError, check("countryCode", null))
        assertNull(check("unknownField", null))
        // ship-to-billing reads its own entry, not the value passed in
        assertNull(check("KEY_SHIP_TO_BILLING", false, mapOf("KEY_SHIP_TO_BILLING" to true)))
        assertEquals(ValidationError, check("KEY_SHIP_TO_BILLING", true, mapOf("KEY_SHIP_TO_BILLING" to false)))
    }

    @Test
    fun anyValidatorNeedsOnePass() {
        val either = AnyValidator(BooleanValidator(), BooleanValidator(trueIsValid = false))
        assertNull(either.validate(true, emptyMap()))
        // With one validator that rejects null, null fails.
        assertEquals(ValidationError, AnyValidator(BooleanValidator()).validate(null, emptyMap()))
    }
}
