package com.solletix.core.viewmodels.checkout

import com.solletix.core.R
import com.solletix.core.library.checkout.NativeCheckoutAnalytics
import com.solletix.core.library.checkout.NativeCheckoutSessionController
import com.solletix.core.library.checkout.NativeCheckoutSessionInterface
import com.solletix.core.library.components.views.FormComponentHostView
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.checkout.CheckoutUpdate
import com.solletix.core.viewmodels.helpers.TaskProgress
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * The coupons block of the checkout overview: the coupons of the checkout, each removable, and an
 * "add coupon" row that opens a field in which a code is typed and applied. Adding and removing
 * go through the checkout session; a coupon the server does not take is left in the field.
 */
class CheckoutCouponsViewModel(
    private val dependencies: Dependencies,
    private val session: NativeCheckoutSessionInterface,
    private val hostView: FormComponentHostView<*>
) {

    class Dependencies @Inject constructor(
        val r: Resources,
        @param:Named("mainThread") val mainThread: Scheduler,
        val sessionController: NativeCheckoutSessionController,
        val nativeCheckoutAnalytics: NativeCheckoutAnalytics,
        val storefrontApiController: StorefrontApiController
    )

    /** What the coupons block shows: the coupon rows, and the label of the add row (0 = none). */
    data class CouponsSpec(val addCouponLabelRes: Int, val coupons: List<Companion.CouponState>)

    /** The coupon typed or being sent, when there is one. */
    private sealed class Pending {
        data class Editing(val code: String) : Pending()
        data class Adding(val code: String) : Pending()
        data class Removing(val code: String) : Pending()
    }

    private val pending = BehaviorSubject.createDefault<List<Pending>>(emptyList())

    /** The block as it changes with the checkout and with what the shopper does. */
    fun couponsSpec(): Observable<CouponsSpec> =
        Observable.combineLatest(session.state.map { state -> state.checkout.coupons.map { it.code } }, pending) { codes, pending ->
            spec(codes, pending)
        }.distinctUntilChanged()

    /**
     * The shopper's actions: opening the field, typing, applying and removing. The returned
     * stream runs the requests; dispose it to stop.
     */
    fun actions(): Observable<Any> = Observable.merge(
        CheckoutCouponsComponent.addCouponButtonClicks(hostView).doOnNext {
            if (current().none { it is Pending.Editing || it is Pending.Adding }) {
                pending.onNext(current() + Pending.Editing(""))
            }
        },
        CheckoutCouponsComponent.couponInputChanges(hostView).doOnNext { text ->
            pending.onNext(current().map { if (it is Pending.Editing) Pending.Editing(text) else it })
        },
        CheckoutCouponsComponent.couponSubmitClicks(hostView)
            .map { current().filterIsInstance<Pending.Editing>().firstOrNull()?.code?.trim().orEmpty() }
            .filter { it.isNotEmpty() }
            .flatMap { code -> add(code) },
        CheckoutCouponsComponent.removeCouponClicks(hostView)
            .filter { code -> current().none { it is Pending.Removing && it.code == code } }
            .flatMap { code -> remove(code) }
    )

    private fun current(): List<Pending> = pending.value!!

    private fun add(code: String): Observable<Any> {
        pending.onNext(current().map { if (it is Pending.Editing) Pending.Adding(code) else it })
        return send(CheckoutUpdate.AddCoupon(code), onFailure = {
            pending.onNext(current().map { if (it == Pending.Adding(code)) Pending.Editing(code) else it })
        }, onSuccess = {
            pending.onNext(current() - Pending.Adding(code))
        })
    }

    private fun remove(code: String): Observable<Any> {
        pending.onNext(current() + Pending.Removing(code))
        return send(CheckoutUpdate.RemoveCoupon(code), onFailure = {
            pending.onNext(current() - Pending.Removing(code))
        }, onSuccess = {
            pending.onNext(current() - Pending.Removing(code))
        })
    }

    /**
     * A state that still has an error on the coupons counts as a failure, as does a failed
     * request.
     */
    private fun send(update: CheckoutUpdate, onFailure: () -> Unit, onSuccess: () -> Unit): Observable<Any> {
        val section = "coupons"
        dependencies.nativeCheckoutAnalytics.submissionForScreen(Screen.OVERVIEW, section, TaskProgress.STARTED)
        return session.update(update)
            .take(1)
            .observeOn(dependencies.mainThread)
            .doOnNext { state ->
                if (state.checkout.hasError(com.solletix.core.models.checkout.CheckoutField.COUPONS)) {
                    dependencies.nativeCheckoutAnalytics.submissionForScreen(Screen.OVERVIEW, section,
                        TaskProgress.FAILURE(IllegalStateException("The checkout has an error on its coupons")))
                    onFailure()
                } else {
                    dependencies.nativeCheckoutAnalytics.submissionForScreen(Screen.OVERVIEW, section, TaskProgress.DONE(update))
                    onSuccess()
                }
            }
            .map { it as Any }
            .onErrorResumeNext { error: Throwable ->
                dependencies.nativeCheckoutAnalytics.submissionForScreen(Screen.OVERVIEW, section, TaskProgress.FAILURE(error))
                onFailure()
                Observable.empty()
            }
    }

    companion object {
        sealed class CouponState {
            abstract val code: String

            data class Editing(override val code: String, val buttonEnabled: Boolean) : CouponState()
            data class Removing(override val code: String) : CouponState()
            data class Adding(override val code: String) : CouponState()
            data class Added(override val code: String) : CouponState()
        }

        /**
         * The checkout's coupons (removing ones marked), then the coupon being typed or added.
         * The add row is shown while no coupon is typed or being added.
         */
        private fun spec(codes: List<String>, pending: List<Pending>): CouponsSpec {
            val added = codes.map { code ->
                if (pending.any { it is Pending.Removing && it.code == code }) CouponState.Removing(code) else CouponState.Added(code)
            }
            val entering = pending.mapNotNull {
                when (it) {
                    is Pending.Editing -> CouponState.Editing(it.code, it.code.isNotBlank())
                    is Pending.Adding -> CouponState.Adding(it.code)
                    is Pending.Removing -> null
                }
            }
            val label = if (entering.isEmpty()) R.string.NativeCheckout_Overview_AddCoupon else 0
            return CouponsSpec(label, added + entering)
        }
    }
}
