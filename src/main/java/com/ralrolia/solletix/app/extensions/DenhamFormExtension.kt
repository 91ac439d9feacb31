/*
 * Replaces the validators of seven account-edit form fields when installed into a form extension
 * point. Each field gets its own DenhamValidator, built from the field key and the context string
 * "AccountEdit".
 */
package com.ralrolia.solletix.app.extensions

import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint
import com.solletix.core.extensions.forms.FormExtension
import com.solletix.core.extensions.forms.FormExtensionPoint

class DenhamFormExtension : FormExtension<FormExtensionPoint> {

    /**
     * The keys whose validators install replaces; adding a key here is enough to give that field
     * its own DenhamValidator.
     */
    private val fields = arrayOf(
        AccountEditFormExtensionPoint.FIRST_NAME_FIELD_KEY,
        AccountEditFormExtensionPoint.LAST_NAME_FIELD_KEY,
        AccountEditFormExtensionPoint.STREET_FIELD_KEY,
        AccountEditFormExtensionPoint.HOUSE_NUMBER_ADDITION_FIELD_KEY,
        AccountEditFormExtensionPoint.CITY_FIELD_KEY,
        AccountEditFormExtensionPoint.POSTAL_CODE_FIELD_KEY,
        AccountEditFormExtensionPoint.TELEPHONE_FIELD_KEY,
    )

    override fun install(extensionPoint: FormExtensionPoint) {
        fields.forEach {
            extensionPoint.replaceValidator(it, DenhamValidator(it, "AccountEdit"))
        }
    }

}
