/*
 * Chooses which storefront API call to make: a request built from the device locale and language
 * asks for a suggested storefront, while one built from a storefront id fetches that storefront,
 * and both return the call's Observable of raw JSON.
 */
package com.solletix.core.models.settings

import com.google.gson.JsonElement
import com.solletix.core.library.api.ScopeImpl
import io.reactivex.rxjava3.core.Observable

internal sealed class StorefrontRequest {
    /**
     * Callers can run a request without knowing which of the two variants they hold.
     */
    abstract fun apiRequest(apiScope: ScopeImpl): Observable<JsonElement>

    data class Suggested(val deviceLocale: String, val deviceLanguage: String) : StorefrontRequest() {
        override fun apiRequest(apiScope: ScopeImpl): Observable<JsonElement> {
            return apiScope.getSuggestedStorefront(
                deviceLocale,
                deviceLanguage
            )
        }
    }

    data class Selected(val storefrontId: String) : StorefrontRequest() {
        override fun apiRequest(apiScope: ScopeImpl): Observable<JsonElement> {
            return apiScope.getStorefront(storefrontId)
        }
    }
}
