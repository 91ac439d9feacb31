/*
 * Builds the core Checkout model from the server's JSON checkout, with one helper for each nested
 * part. parse copies the id, addresses, email and tax flag directly. It reduces the shipping and
 * payment methods to their own code plus the code of their first option, and maps coupons to their
 * codes. It also builds the totals and turns _errors into a set of CheckoutResponseError values.
 */
package com.solletix.core.library.checkout

import com.solletix.core.jsonmodels.Checkout
import com.solletix.core.jsonmodels.Checkout_method
import com.solletix.core.jsonmodels.Checkout_method_option
import com.solletix.core.jsonmodels.Coupon
import com.solletix.core.jsonmodels.Server_validation_error
import com.solletix.core.library.forms.Form
import com.solletix.core.models.checkout.CheckoutField
import com.solletix.core.models.checkout.CheckoutResponseError
import com.solletix.core.models.checkout.CheckoutTotals
import com.solletix.core.models.checkout.SelectedCheckoutMethod
import com.solletix.core.models.checkout.SelectedCheckoutMethodOption

class CheckoutParser {

    companion object {

        fun parse(json: Checkout) : com.solletix.core.models.checkout.Checkout {

            val server_id = json.id
            val addresses = json.addresses
            val email = json.email
            val shipping_method = parseSelectedCheckoutMethod(json.shipping_method)
            val payment_method = parseSelectedCheckoutMethod(json.payment_method)
            val coupons = parseCoupons(json.coupons)
            val tax_included = json.tax_included
            // as? gives null when custom is not a Map; generics are erased, so the key and value
            // types are not checked here.
            val custom = json.custom as? Map<String, Any>
            val errors = parseErrors(json._errors)

            return com.solletix.core.models.checkout.Checkout(
                server_id,
                addresses,
                email,
                shipping_method,
                payment_method,
                coupons,
                tax_included,
                parseTotals(json),
                null,
                custom = custom,
                errors = errors
            )
        }

        private fun parseSelectedCheckoutMethod(checkoutMethod: Checkout_method?) : SelectedCheckoutMethod? {

            // A null method yields null. Otherwise only the first option is kept as the selected
            // one, so an empty or null options list gives a method with a null option.
            return checkoutMethod?.let {

                val firstSelectedOption = it.options?.firstOrNull()
                val selectedOption = parseSelectedCheckoutMethodOption(firstSelectedOption)

                SelectedCheckoutMethod(it.code, selectedOption)
            }
        }

        private fun parseSelectedCheckoutMethodOption(option: Checkout_method_option?) : SelectedCheckoutMethodOption? {

            return option?.let { SelectedCheckoutMethodOption(code=it.code) }

        }

        private fun parseCoupons(jsonCoupons: List<Coupon>) : List<com.solletix.core.models.checkout.Coupon> {

            return jsonCoupons.map { com.solletix.core.models.checkout.Coupon(it.code) }
        }

        fun parseErrors(_errors: List<Server_validation_error>) : Set<CheckoutResponseError> {

            // Each server error's field becomes a top-level name, matched against
            // CheckoutField.serverKey, plus an optional form key from the part after the dot.
            // toSet then collapses errors that compare equal.
            return _errors.map {

                val fieldName: String?
                var field: String? = null

                //Keys containing "." will be parsed into a field and subfield i.e. "custom.birthdate" will result in a field key "custom" and sub field key "birthdate"
                if (it.field != null && it.field.contains(".")) {

                    val keys = it.field.split(".")
                    fieldName = keys[0]
                    field = Form.KEYS.parseServerFields(keys[1])
                } else {

                    fieldName = it.field
                }

                // A null field, or a name that matches no serverKey, leaves field null, but the
                // stringified code, the message and the suggestion are still kept.
                return@map CheckoutResponseError.create(
                    code = it.code.toString(),
                    field = CheckoutField.values().firstOrNull{ checkoutField -> checkoutField.serverKey == fieldName },
                    formKey = field,
                    message = it.message,
                    suggestion = it.suggestion
                )

            }.toSet()
        }

        /**
         * taxIncluded comes from the checkout's top-level tax_included, not from totals, and the
         * custom totals entries become userInfoEntries.
         */
        private fun parseTotals(json: Checkout) : CheckoutTotals {

            return CheckoutTotals(
                subtotal = json.totals.sub_total,
                discount = json.totals.discount,
                shipping = json.totals.shipping,
                grandTotal = json.totals.grand_total,
                tax = json.totals.tax,
                taxIncluded = json.tax_included,
                userInfoEntries = json.totals.custom
            )
        }
    }
}
