package com.solletix.core.library.checkout.configuration

/**
 * Payment page settings: URL patterns that tell success, failure and dismissal apart, the
 * security icons to show and the terms and conditions URL.
 */
data class CheckoutConfiguration(
    val urlPatterns: PaymentUrlPatterns,
    val securityIcons: List<String>,
    val termsUrl: String?
) {
    data class PaymentUrlPatterns(
        val success: List<Pattern>,
        val failure: List<Pattern>,
        val dismissal: List<Pattern>
    )

    data class Pattern(val host: String?, val path: String?)
}
