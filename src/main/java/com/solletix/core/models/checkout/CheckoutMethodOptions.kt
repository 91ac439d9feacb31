package com.solletix.core.models.checkout

import com.solletix.core.library.checkout.NativeCheckoutSessionInterface
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable

/**
 * The options a checkout method offers: a fixed list to choose from, or pick-up points that are
 * looked up near the customer.
 */
sealed class CheckoutMethodOptions {

    abstract fun resolve(
        session: NativeCheckoutSessionInterface,
        method: CheckoutMethod<CheckoutMethodOptions>,
        option: SelectedCheckoutMethodOption?
    ): Observable<Optional<ResolvedSelectedCheckoutMethod>>

    class PickUpPoints : CheckoutMethodOptions() {
        /**
         * Pick-up points are not listed on the method, so the selection resolves to the method
         * alone.
         */
        override fun resolve(
            session: NativeCheckoutSessionInterface,
            method: CheckoutMethod<CheckoutMethodOptions>,
            option: SelectedCheckoutMethodOption?
        ): Observable<Optional<ResolvedSelectedCheckoutMethod>> =
            Observable.just(Optional.of(ResolvedSelectedCheckoutMethod(method, null)))

        override fun equals(other: Any?): Boolean = other is PickUpPoints

        override fun hashCode(): Int = PickUpPoints::class.hashCode()
    }

    data class Select(val options: List<Option>) : CheckoutMethodOptions() {

        data class Option(val code: String, val title: String, val price: Double, val image: String?)

        /**
         * Resolves to the listed option with the selected code; a method with options but no
         * matching selection does not resolve.
         */
        override fun resolve(
            session: NativeCheckoutSessionInterface,
            method: CheckoutMethod<CheckoutMethodOptions>,
            option: SelectedCheckoutMethodOption?
        ): Observable<Optional<ResolvedSelectedCheckoutMethod>> {
            if (options.isEmpty()) {
                return Observable.just(Optional.of(ResolvedSelectedCheckoutMethod(method, null)))
            }
            val match = options.find { it.code == option?.code }
                ?: return Observable.just(Optional.empty())
            return Observable.just(Optional.of(ResolvedSelectedCheckoutMethod(method, match)))
        }
    }
}
