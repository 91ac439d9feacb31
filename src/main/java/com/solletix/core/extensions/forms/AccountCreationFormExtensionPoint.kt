package com.solletix.core.extensions.forms

import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.forms.Validator
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.util.CrashReporter
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject

/**
 * The account creation form. Its sections are known to extensions by the keys below, under which
 * the form's component registers them.
 */
class AccountCreationFormExtensionPoint @Inject constructor(
    resources: Resources,
    private val storefrontApiController: StorefrontApiController,
    crashReporter: CrashReporter,
    storeConfiguration: StoreConfiguration
) : FormExtensionPoint(resources, crashReporter, storeConfiguration) {

    /** The storefront the account is created in, so extensions can differ per storefront; null before one is loaded. */
    val currentStorefrontIdentifier: String?
        get() = storefrontApiController.currentStorefront?.identifier

    /**
     * Adds an input field to one of the sections of the form. Its value is sent with the account's
     * custom values under [id].
     */
    fun addCustomInputField(
        containerId: String,
        id: String,
        anchorElementId: String?,
        relativeSortHint: Int,
        item: FormExtension.Item,
        validator: Validator,
        errorMessage: Function<ValidationError, Int>?
    ) {
        // The "__custom__" prefix is what makes rawCustom() pick this field up.
        addRawInputField(containerId, "__custom__$id", anchorElementId, relativeSortHint, item, validator, errorMessage)
    }

    companion object {
        const val SECTION_CONTAINER_KEY = "NewAccountsSection"
        const val PRIMARY_SECTION_KEY = "personalInputsStack"
        const val ALL_INPUT_SECTION_KEY = "allInputsStack"
        const val MARKETING_OPT_IN_TOGGLE = "togglesStack"
    }
}
