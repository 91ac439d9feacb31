/*
 * Bundles the available checkout methods with a base Checkout and resolves a user's selection by
 * finding the matching method and delegating to that method's options.
 */
package com.solletix.core.models.checkout

import com.solletix.core.library.checkout.NativeCheckoutSessionInterface
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable

data class CheckoutMethods(
        val methods: List<CheckoutMethod<CheckoutMethodOptions>>,
        val base: Checkout
) {
    fun resolve(session: NativeCheckoutSessionInterface, selectedMethod: SelectedCheckoutMethod?): Observable<Optional<ResolvedSelectedCheckoutMethod>> {
        if (selectedMethod == null) return Observable.just(Optional.empty())
        // Takes the first method the selection matches; no match yields an empty Optional.
        val method = methods.find(selectedMethod::matchesMethod) ?: return Observable.just(Optional.empty())
        return method.options.resolve(session, method, selectedMethod.option)
    }
}
