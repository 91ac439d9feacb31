/*
 * Checkout address form extension point that lets extensions add custom fields at the top level or
 * inside the billing or shipping card. Each add method builds a field key from the extension's id
 * and hands it to addRawInputField, which reports and ignores any key that was already added.
 */
package com.solletix.core.extensions.forms

import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.forms.Validator
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.checkout.CheckoutAddressComponent

import io.reactivex.rxjava3.functions.Function

class NativeCheckoutAddressFormExtensionPoint(
    resources: Resources,
    crashReporter: CrashReporter,
    storeConfiguration: StoreConfiguration,
    val currentStorefrontIdentifier: String
) : FormExtensionPoint(
    resources,
    crashReporter,
    storeConfiguration
) {

    companion object {
        const val BILLING_SECTION_ID = "billing_Card"
        const val SHIPPING_SECTION_ID = "shipping_Card"

        fun billingFieldElementId(fieldKey: String): String {
            return CheckoutAddressComponent.elementIdForText("billing_", fieldKey)
        }

        fun shippingFieldElementId(fieldKey: String): String {
            return CheckoutAddressComponent.elementIdForText("shipping_", fieldKey)
        }
    }

    fun addTopLevelCustomField(
        containerId: String,
        id: String,
        anchorElementId: String?,
        relativeSortHint: Int,
        item: FormExtension.Item,
        validator: Validator,
        errorMessage: Function<ValidationError, Int>?
    ) {
        // The key keeps the bare "__custom__" prefix, so rawCustom on the form state returns its
        // value under the plain id. For example, id "vat" gives the key "__custom__vat" and the
        // entry "vat".
        addRawInputField(containerId, "__custom__$id", anchorElementId, relativeSortHint, item, validator, errorMessage)
    }

    fun addCustomBillingAddressInputField(
        id: String,
        anchorElementId: String?,
        relativeSortHint: Int,
        item: FormExtension.Item,
        validator: Validator,
        errorMessage: Function<ValidationError, Int>?
    ) {
        // The "billing_" prefix keeps this key apart from a shipping field with the same id.
        // Because the key doesn't start with "__custom__", rawCustom leaves it out.
        addRawInputField(BILLING_SECTION_ID, "billing___custom__$id", anchorElementId, relativeSortHint, item, validator, errorMessage)
    }

    fun addCustomShippingAddressInputField(
        id: String,
        anchorElementId: String?,
        relativeSortHint: Int,
        item: FormExtension.Item,
        validator: Validator,
        errorMessage: Function<ValidationError, Int>?
    ) {
        addRawInputField(SHIPPING_SECTION_ID, "shipping___custom__$id", anchorElementId, relativeSortHint, item, validator, errorMessage)
    }
}
