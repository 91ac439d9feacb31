package com.solletix.core.library.checkout.configuration

import android.net.Uri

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

    /** A page matches when it is on [host] and its path starts with [path] (a null one matches any). */
    data class Pattern(val host: String?, val path: String?) {
        fun matches(url: Uri): Boolean =
            (host == null || host == url.host) && (path == null || url.path?.startsWith(path) == true)
    }
}
