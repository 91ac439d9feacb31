/*
 * Builds a checkout address form whose set of fields depends on the selected country and on
 * whether email is asked for. The companion's fields() makes every possible field, adds a state
 * field only for countries with states, and drops any field whose blacklist key the country or the
 * email flag excludes. The form then groups the remaining fields into personal and address lists,
 * with the address list ordered by the country's key order. FormModel holds the entered values,
 * maps them by key, converts them to an Address and normalizes nulls to empty strings. Its create
 * picks a country and state code that the Countries store knows about.
 */
package com.solletix.core.viewmodels.checkout

import com.solletix.core.jsonmodels.Address
import com.solletix.core.jsonmodels.Country
import com.solletix.core.library.forms.Field
import com.solletix.core.library.forms.Form
import com.solletix.core.library.forms.Validator
import com.solletix.core.library.forms.validators.ValidationManager
import com.solletix.core.library.stores.Countries
import com.solletix.core.library.stores.blacklist
import com.solletix.core.library.stores.order
import com.solletix.core.library.util.F

class CheckoutAddressForm(val selectedCountry: Country, includeEmail: Boolean) :
        Form<CheckoutAddressForm.FormModel>(FormModel::class.java, fields(selectedCountry, includeEmail)) {

    /**
     * Starts from the country's key order and appends "state" (only when the country has states)
     * and "country_id" if they are absent, so those fields are listed last instead of being left
     * out; e.g. order ["street","city"] with states gives ["street","city","state","country_id"].
     */
    private val addressFieldOrder = selectedCountry.order().toMutableList().apply {
        if (!contains("state") && selectedCountry.states.isNotEmpty()) add("state")
        if (!contains("country_id")) add("country_id")
    }

    /**
     * A new list is built on each access, in this fixed order; a name for which getField returns
     * null, such as a blacklisted email, is simply skipped.
     */
    val personalFields: Collection<Field>
        get() = ArrayList<Field>().apply {
            optionalAddField("firstName")
            optionalAddField("lastName")
            optionalAddField("email")
            optionalAddField("telephone")
        }

    fun getAddressFields(): Collection<Field> {
        // The order list uses blacklist keys such as "house_number" while fields are looked up by
        // name such as "houseNumber", so this map translates one to the other. Keys in the order
        // with no remaining field are skipped, and fields whose key is not in the order are not
        // returned.
        val fieldsByBlacklistKey = allFields.filterIsInstance<HideableField>().associate { it.blacklistKey to it.name }
        return ArrayList<Field>(addressFieldOrder.size).apply {
            addressFieldOrder.forEach { blacklistKey ->
                fieldsByBlacklistKey[blacklistKey]?.also { name ->
                    optionalAddField(name)
                }
            }
        }
    }

    /**
     * Adds the field only when getField returns one, which keeps removed fields out of both lists.
     */
    private fun MutableCollection<Field>.optionalAddField(id: String) {
        getField(id)?.also { add(it) }
    }

    /**
     * The blacklist key is the snake-case key that the country's blacklist and order lists use for
     * this field.
     */
    internal class HideableField(name: String, validator: Validator, internal val blacklistKey: String) :
            Field(name, validator, Field.NO_ERROR_MESSAGE)

    /**
     * Values are copied out of the given Address once at construction, so later changes to that
     * Address do not reach the model.
     */
    class FormModel (
            address: Address?,
            countryCode: String,
            stateCode: String?,
            email: String? = null
    ) {
        val countryCode = countryCode
        val stateCode = stateCode
        val email = email

        val firstName: String? = address?.first_name
        val lastName: String? = address?.last_name
        val telephone: String? = address?.telephone
        val company: String? = address?.company
        val street: String? = address?.street
        val houseNumber: String? = address?.house_number
        val houseNumberAddition: String? = address?.addition
        val city: String? = address?.city
        val postalCode: String? = address?.postal_code
        val custom: Map<String, Any?>? = address?.custom as? Map<String, Any?>

        /**
         * Gives a model with every value null and the placeholder country code.
         */
        constructor() : this(null, PLACEHOLDER_COUNTRY_CODE, null)

        /**
         * Keys match the field names made in fields(). A "__custom__" prefix reads the custom map
         * instead, e.g. "__custom__vat" returns custom["vat"] if it is a String and null
         * otherwise; any other unknown key throws.
         */
        @Suppress("CascadeIf")
        fun valueForKey(key: String) =
                if (key == "firstName") firstName
                else if (key == "lastName") lastName
                else if (key == "telephone") telephone
                else if (key == "company") company
                else if (key == "email") email
                else if (key == "street") street
                else if (key == "houseNumber") houseNumber
                else if (key == "houseNumberAddition") houseNumberAddition
                else if (key == "city") city
                else if (key == "postalCode") postalCode
                else if (key == "countryCode") countryCode
                else if (key == "stateCode") stateCode
                else if (key.startsWith("__custom__")) custom?.get(key.removePrefix("__custom__")) as? String
                else throw IllegalArgumentException("$key not recognized")

        /**
         * Built on first access and then reused, which holds because every property it reads is a
         * val. Email is not part of the Address.
         */
        val address: Address by lazy {
            Address().apply {
                first_name = firstName
                last_name = lastName
                telephone = this@FormModel.telephone
                company = this@FormModel.company
                street = this@FormModel.street
                house_number = this@FormModel.houseNumber
                addition = this@FormModel.houseNumberAddition
                city = this@FormModel.city
                postal_code = this@FormModel.postalCode
                state = stateCode
                country_id = countryCode
                custom = this@FormModel.custom
            }
        }

        /**
         * Email and custom are not compared, so two models differing only in those are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as FormModel

            if (firstName != other.firstName) return false
            if (lastName != other.lastName) return false
            if (telephone != other.telephone) return false
            if (company != other.company) return false
            if (street != other.street) return false
            if (houseNumber != other.houseNumber) return false
            if (houseNumberAddition != other.houseNumberAddition) return false
            if (city != other.city) return false
            if (postalCode != other.postalCode) return false

            if (stateCode != other.stateCode) return false
            if (countryCode != other.countryCode) return false

            return true
        }

        /**
         * Hashes the same eleven properties that equals compares, in the same order; countryCode
         * is non-null, so it needs no null fallback.
         */
        override fun hashCode(): Int {
            var result = firstName?.hashCode() ?: 0
            result = 31 * result + (lastName?.hashCode() ?: 0)
            result = 31 * result + (telephone?.hashCode() ?: 0)
            result = 31 * result + (company?.hashCode() ?: 0)
            result = 31 * result + (street?.hashCode() ?: 0)
            result = 31 * result + (houseNumber?.hashCode() ?: 0)
            result = 31 * result + (houseNumberAddition?.hashCode() ?: 0)
            result = 31 * result + (city?.hashCode() ?: 0)
            result = 31 * result + (postalCode?.hashCode() ?: 0)
            result = 31 * result + (stateCode?.hashCode() ?: 0)
            result = 31 * result + countryCode.hashCode()
            return result
        }

        /**
         * Replaces each null with "", so a model holding null and one holding "" become equal once
         * both are normalized; the country code is kept as is.
         */
        fun normalized(): CheckoutAddressForm.FormModel =
                FormModel(
                    Address().apply {
                        first_name = firstName ?: ""
                        last_name = lastName ?: ""
                        telephone = this@FormModel.telephone ?: ""
                        company = this@FormModel.company ?: ""
                        street = this@FormModel.street ?: ""
                        house_number = houseNumber ?: ""
                        addition = houseNumberAddition ?: ""
                        city = this@FormModel.city ?: ""
                        postal_code = postalCode ?: ""
                        state = stateCode ?: ""
                        country_id = countryCode
                    },
                    countryCode,
                    stateCode ?: "",
                    email ?: ""
            )

        companion object {
            // Country code used by the no-argument constructor.
            val PLACEHOLDER_COUNTRY_CODE = "XX"

            // Takes the address's country when the store knows it; otherwise the option whose key
            // equals preselectCountryCode, then the first option, and only then the address's
            // unknown country_id. E.g. address "ZZ" unknown with preselect "NL" among the options
            // gives "NL".
            fun create(address: Address?, countries: Countries, preselectCountryCode: String?, email: String? = null): FormModel {
                // Unknown or missing country: prefer the preselected option, then the first option
                val selectedCountryCode = address?.country_id?.takeIf { countries[it] != null }
                    ?: countries.countryOptions
                        .firstOrNull { it.key == preselectCountryCode }
                        ?.key ?: countries.countryOptions.let { if (it.isNotEmpty()) it[0] else null }?.key
                    ?: address?.country_id
                // Throws when there is no usable address country and no country options;
                // countries[it] may still be null for an unknown code kept from the address.
                val selectedCountry = selectedCountryCode!!.let { countries[it] }
                // The state is resolved only for a known country and is stored as the code
                // Countries.getState returns, so an unknown state ends up null.
                val selectedStateCode = selectedCountry?.let { country ->
                    address?.state?.let { state ->
                        Countries.getState(country, state)?.code
                    }
                }
                return FormModel(address, selectedCountryCode, selectedStateCode, email)
            }
        }
    }

    companion object {

        /**
         * Field names here are the keys valueForKey accepts, and each validator is looked up by
         * the same name.
         */
        fun fields(selectedCountry: Country, includeEmail: Boolean): Map<String, Field> {
            val fields = listOf(
                    HideableField("firstName", ValidationManager.validatorFor("firstName"), "first_name"),
                    HideableField("lastName", ValidationManager.validatorFor("lastName"), "last_name"),
                    HideableField("telephone", ValidationManager.validatorFor("telephone"), "telephone"),
                    HideableField("email", ValidationManager.validatorFor("email"), "email"),
                    HideableField("company", ValidationManager.validatorFor("company"), "company"),
                    HideableField("street", ValidationManager.validatorFor("street"), "street"),
                    HideableField("houseNumber", ValidationManager.validatorFor("houseNumber"), "house_number"),
                    HideableField("houseNumberAddition", ValidationManager.validatorFor("houseNumberAddition"), "addition"),
                    HideableField("postalCode", ValidationManager.validatorFor("postalCode"), "postal_code"),
                    HideableField("city", ValidationManager.validatorFor("city"), "city"),
                    HideableField("countryCode", ValidationManager.validatorFor("countryCode"), "country_id")
            ).toMutableList().apply {
                // The state field exists only for countries with states, matching the "state"
                // entry that addressFieldOrder appends.
                if (selectedCountry.states.isNotEmpty()) add(HideableField("stateCode", ValidationManager.validatorFor("stateCode"), "state"))
            }

            // Email is hidden unless includeEmail is set; e.g. blacklist ["company"] with
            // includeEmail false removes both company and email.
            val blacklist = selectedCountry.blacklist().let { if (includeEmail) it else it + "email" }
            val visibleFields = F.filter(fields) { it.blacklistKey !in blacklist }
            // Keyed by field name, which is what getField and the order lookups use.
            return visibleFields.associate { it.name to it }
        }
    }
}
