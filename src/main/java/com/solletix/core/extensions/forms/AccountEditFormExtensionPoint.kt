/*
 * An extension point for the account edit form that adds nothing to FormExtensionPoint but a fixed
 * set of field keys; it is built by injection from resources, crash reporter and store
 * configuration.
 */
package com.solletix.core.extensions.forms

import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.util.CrashReporter
import javax.inject.Inject

/**
 * The account edit form; its fields are known by the keys below.
 */
class AccountEditFormExtensionPoint @Inject constructor(
    resources: Resources,
    crashReporter: CrashReporter,
    storeConfiguration: StoreConfiguration
) : FormExtensionPoint(resources, crashReporter, storeConfiguration) {

    /**
     * Each constant is the key string of one edit-form field; there is a key for the house number
     * addition but none here for the house number itself.
     */
    companion object {
        const val FIRST_NAME_FIELD_KEY = "firstName"
        const val LAST_NAME_FIELD_KEY = "lastName"
        const val STREET_FIELD_KEY = "street"
        const val HOUSE_NUMBER_ADDITION_FIELD_KEY = "houseNumberAddition"
        const val CITY_FIELD_KEY = "city"
        const val POSTAL_CODE_FIELD_KEY = "postalCode"
        const val TELEPHONE_FIELD_KEY = "telephone"
    }
}
