package com.solletix.core.library.api

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's way to the API, by scope: [global] for calls that need no storefront, [storefront]
 * for calls of the current storefront and [session] for calls of the effective account.
 */
@Singleton
class ApiService @Inject constructor(
    @JvmField val global: GlobalScope,
    storefrontScopeFactory: StorefrontScope.Factory,
    sessionScopeFactory: SessionScope.Factory
) {
    @JvmField
    val storefront: StorefrontScope = storefrontScopeFactory.create(global)

    @JvmField
    val session: SessionScope = sessionScopeFactory.create(global, storefront)
}
