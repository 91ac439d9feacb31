/*
 * Maps JSON checkout methods into CheckoutMethod models in input order, choosing the option type
 * from each method's code. parse copies the top-level fields and the image as a string, then
 * delegates to parseOptions. parseOptions uses PickUpPoints for pick-up-in-store codes and a
 * Select built from the JSON options for every other code.
 */
package com.solletix.core.library.checkout

import com.solletix.core.jsonmodels.Checkout_method
import com.solletix.core.models.checkout.CheckoutMethod
import com.solletix.core.models.checkout.CheckoutMethodOptions

class CheckoutMethodsParser {

    companion object {

        fun parse(methods: List<Checkout_method>): List<CheckoutMethod<CheckoutMethodOptions>> {

            return methods.map {

                val options = parseOptions(it)

                CheckoutMethod(
                        code = it.code,
                        title = it.title,
                        price = it.price,
                        imageUrl = it.image?.toString(),
                        options = options
                )
            }
        }

        private fun parseOptions(method: Checkout_method): CheckoutMethodOptions {

            val code = method.code

            val options = when {

                // Pick-up codes get an empty PickUpPoints, and any options the JSON lists for such
                // a method are not copied.
                isPickUpInStoreMethod(code) -> {
                    CheckoutMethodOptions.PickUpPoints()
                }

                else -> {

                    // A null options list gives a Select with no options rather than a null.
                    val selectOptions = method.options?.map {
                        CheckoutMethodOptions.Select.Option(
                                code = it.code,
                                title = it.title,
                                price = it.price,
                                image = it.image?.toString()
                        )
                    } ?: emptyList()

                    CheckoutMethodOptions.Select(
                            options = selectOptions
                    )
                }
            }

            return options
        }

        /**
         * This is a prefix match, so a code made of this string followed by any suffix also counts
         * as pick-up in store.
         */
        fun isPickUpInStoreMethod(code: String): Boolean {
            return code.startsWith("hs.pick-up-in-store")
        }
    }
}
