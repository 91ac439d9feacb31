/*
 * Converts the JSON checkout configuration model into a CheckoutConfiguration, turning every
 * absent list into an empty one so that only termsUrl can be null. parse is the only public entry
 * point; it hands url_patterns to parseUrlPatterns, which calls parsePatterns once each for the
 * success, failure and dismissal lists.
 */
package com.solletix.core.library.checkout

import com.solletix.core.jsonmodels.Checkout_config
import com.solletix.core.jsonmodels.URL_pattern
import com.solletix.core.jsonmodels.Url_patterns
import com.solletix.core.library.checkout.configuration.CheckoutConfiguration

class CheckoutConfigurationParser {

    companion object {

        fun parse(jsonConfig: Checkout_config): CheckoutConfiguration {

            val urlPatterns = parseUrlPatterns(jsonConfig.url_patterns)
            // Each icon is converted with toString, and a missing icon list becomes an empty list
            // instead of null.
            val securityIcons = jsonConfig.security_icons?.map { it.toString() } ?: emptyList()
            val termsUrl = jsonConfig.terms_url?.toString()
            return CheckoutConfiguration(urlPatterns, securityIcons, termsUrl)
        }

        private fun parseUrlPatterns(url_patterns: Url_patterns?): CheckoutConfiguration.PaymentUrlPatterns {

            // A missing url_patterns object gives empty success, failure and dismissal lists, the
            // same result as three missing sub-lists.
            if (url_patterns == null) {
                return CheckoutConfiguration.PaymentUrlPatterns(emptyList(), emptyList(), emptyList())
            }

            return CheckoutConfiguration.PaymentUrlPatterns(
                    success = parsePatterns(url_patterns.success),
                    failure = parsePatterns(url_patterns.failure),
                    dismissal = parsePatterns(url_patterns.dismissal)
            )
        }

        private fun parsePatterns(patterns: List<URL_pattern>?): List<CheckoutConfiguration.Pattern> {

            // A null list maps to an empty list; otherwise each JSON pattern keeps its host and
            // path in input order.
            if (patterns == null) {
                return emptyList()
            }

            return patterns.map {
                CheckoutConfiguration.Pattern(
                        host = it.host,
                        path = it.path
                )
            }
        }
    }

}
