/*
 * Builds the checkout address form's UI as one vertical stack of text inputs and spinners. create
 * fills a list in two passes, personal fields first and address fields second, in the order the
 * form lists them. Each pass matches a field by name to a builder, and unknown names are logged
 * and skipped. Every component is stored through m.set under the key prefix plus field key, and
 * its error text comes from the form state. getContentComponent returns the finished stack.
 */
package com.solletix.core.viewmodels.checkout

import android.text.InputType
import android.util.Log
import android.widget.LinearLayout
import com.solletix.core.R
import com.solletix.core.library.components.ChildMap
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.SpinnerComponent
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.library.components.specs.TextInputComponent
import com.solletix.core.library.forms.Form
import com.solletix.core.library.forms.FormComponent
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.Countries
import com.solletix.core.ui.Spinner

/**
 * The constructor is private, so instances come only from create, which builds the stack before
 * wrapping it.
 */
class CheckoutAddressComponent private constructor(
        form: CheckoutAddressForm,
        childMap: ChildMap,
        component: StackLayoutComponent
) : FormComponent.FormComponentImpl<CheckoutAddressForm, StackLayoutComponent, LinearLayout>(form, childMap, component) {

    companion object {
        fun create(
                identifierPrefix: String,
                m: ChildMap,
                form: CheckoutAddressForm,
                r: Resources,
                state: Form<CheckoutAddressForm.FormModel>.State,
                countries: Countries
        ): CheckoutAddressComponent {
            // Personal components come before address components in the list, so the stack shows
            // them in that order on screen.
            val components = getComponents(identifierPrefix, form, m, r, state, countries)
            // The stack's identifier is the prefix plus "CheckoutAddress", so a prefix of
            // "shipping" gives "shippingCheckoutAddress". Children are spaced 16 apart.
            val stackLayout = StackLayoutComponent.create(identifierPrefix + "CheckoutAddress", spacing = 16, components = components, layout = ComponentLayout.LINE)
            return CheckoutAddressComponent(form, m, stackLayout)
        }

        private fun getComponents(
                identifierPrefix: String,
                form: CheckoutAddressForm,
                m: ChildMap,
                r: Resources,
                state: Form<CheckoutAddressForm.FormModel>.State,
                countries: Countries
        ): Array<Component<*, *>> {
            // The two helpers below append to this list in place, so the order of the calls sets
            // the order of the children.
            val components: ArrayList<Component<*, *>> = ArrayList()
            addPersonalComponents(identifierPrefix, components, form, m, r, state)
            addAddressComponents(identifierPrefix, components, form, m, r, state, countries)
            return components.toTypedArray()
        }

        private fun addPersonalComponents(
                identifierPrefix: String,
                components: ArrayList<Component<*, *>>,
                form: CheckoutAddressForm,
                m: ChildMap,
                r: Resources,
                state: Form<CheckoutAddressForm.FormModel>.State) {

            // A field name that appears twice builds and adds a second component. firstName and
            // lastName use the default nameInputType. Email and telephone pass their own keyboard
            // types.
            form.personalFields.forEach { field ->
                val component: TextInputComponent? =
                        when(field.name){
                            "firstName" -> CheckoutAddressComponent.text(m, identifierPrefix, "firstName", r, form, state, R.string.form_firstName, viewId = R.id.first_name_input)
                            "lastName" -> CheckoutAddressComponent.text(m, identifierPrefix, "lastName", r, form, state, R.string.form_lastName, viewId = R.id.last_name_input)
                            "email" -> CheckoutAddressComponent.text(m, identifierPrefix, "email", r, form, state, R.string.form_email, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, R.id.email_input)
                            "telephone" -> CheckoutAddressComponent.text(m, identifierPrefix, "telephone", r, form, state, R.string.form_phoneNumber, InputType.TYPE_CLASS_PHONE, R.id.telephone_input)
                            else -> {
                                // An unrecognised name yields null, so the field is left out of
                                // the UI and only this "HS" log entry records it.
                                Log.e("HS", "Cannot add unknown form field: ${field.name}")
                                null
                            }
                        }
                // The null check drops the skipped fields, so only built components reach the
                // list.
                if (component != null) {
                    components.add(component)
                }
            }

        }

        private fun addAddressComponents(
                identifierPrefix: String,
                components: ArrayList<Component<*, *>>,
                form: CheckoutAddressForm,
                m: ChildMap,
                r: Resources,
                state: Form<CheckoutAddressForm.FormModel>.State,
                countries: Countries) {
            // houseNumber and company fall back to nameInputType. The other text fields use
            // addressInputType.
            form.getAddressFields().forEach { field ->
                val component: Component<*, *>? =
                        when(field.name){
                            "street" -> text(m, identifierPrefix, "street", r, form, state, R.string.form_street, addressInputType, R.id.street_input)
                            "houseNumber" -> text(m, identifierPrefix, "houseNumber", r, form, state, R.string.form_house_number, viewId = R.id.house_number_input)
                            "houseNumberAddition" -> text(m, identifierPrefix, "houseNumberAddition", r, form, state, R.string.form_house_number_addition, addressInputType, R.id.house_number_addition_input)
                            "postalCode" -> text(m, identifierPrefix, "postalCode", r, form, state, R.string.form_postal_code, addressInputType, R.id.postal_code_input)
                            "city" -> text(m, identifierPrefix, "city", r, form, state, R.string.form_city, addressInputType, R.id.city_input)
                            "company" -> text(m, identifierPrefix, "company", r, form, state, R.string.form_company, viewId = R.id.company_input)
                            "stateCode" -> spinner(m, identifierPrefix, "stateCode", r, state, R.string.form_state, form.selectedCountry.states.map { countryState -> Spinner.SpinnerOption(countryState.code, countryState.name) }.toTypedArray())
                            "countryCode" -> spinner(m, identifierPrefix, "countryCode", r, state, R.string.form_country, countries.countryOptions)
                            else -> {
                                Log.e("HS", "Cannot add unknown form field: ${field.name}")
                                null
                            }
                        }
                if (component != null) {
                    components.add(component)
                }
            }
        }

        /**
         * The flags are OR-ed into one input type: a text class, the person-name variation, and
         * capitalisation of each word.
         */
        private const val nameInputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        /**
         * This is the same pattern with the postal-address variation. It is used for street,
         * addition, postal code and city.
         */
        private const val addressInputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS or InputType.TYPE_TEXT_FLAG_CAP_WORDS


        /**
         * inputType defaults to nameInputType. viewId has no default, so callers that skip
         * inputType must name viewId.
         */
        private fun text(
                m: ChildMap,
                prefix: String,
                fieldKey: String,
                r: Resources,
                form: CheckoutAddressForm,
                state: Form<CheckoutAddressForm.FormModel>.State,
                titleResource: Int,
                inputType: Int = nameInputType,
                viewId: Int): TextInputComponent {

            // The ChildMap key is the plain concatenation, so prefix "billing" and field "city"
            // give "billingcity".
            val key = prefix + fieldKey
            // The element id is built with the same concatenation as the key, so for now the two
            // strings are equal.
            val elementId = elementIdForText(prefix, fieldKey)
            // The error is looked up by the unprefixed field key, while the map key and the
            // element id carry the prefix.
            return m.set(key, TextInputComponent.createWithId(elementId, r.getString(titleResource), inputType, state.error(fieldKey), null, ComponentLayout.LINE, FormComponent.INPUT_TEXT_SELECTOR, viewId))
        }

        /**
         * This function is public, so code outside can derive the same element id for a field.
         */
        fun elementIdForText(identifierPrefix: String, fieldKey: String): String {
            return identifierPrefix + fieldKey
        }

        /**
         * The spinner uses the prefixed key as its identifier and takes no view id, unlike the
         * text inputs.
         */
        private fun spinner(m: ChildMap, prefix: String, fieldKey: String, r: Resources, state: Form<CheckoutAddressForm.FormModel>.State, titleResource: Int, options: Array<Spinner.SpinnerOption>): SpinnerComponent {
            val key = prefix + fieldKey
            return m.set(key, SpinnerComponent.create(key, ComponentLayout.LINE, null, r.getString(titleResource), options, state.error(fieldKey)))
        }
    }

    /**
     * This returns the stack that create assembled and passed to the superclass.
     */
    fun getContentComponent(): StackLayoutComponent {
        return component
    }
}
