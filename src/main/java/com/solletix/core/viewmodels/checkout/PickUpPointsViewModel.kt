package com.solletix.core.viewmodels.checkout

import com.solletix.core.library.checkout.NativeCheckoutSessionController
import com.solletix.core.library.checkout.NativeCheckoutSessionInterface
import com.solletix.core.models.checkout.PickUpPoint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * The pick-up points of one pick-up-in-store method ([checkoutMethodCode]): those the checkout
 * state holds near the customer for that method, nearest first, with the one the checkout has
 * selected marked. Choosing a point hands it to the select-method screen (by [selections]).
 */
class PickUpPointsViewModel(
    private val dependencies: Dependencies,
    val checkoutMethodCode: String
) {

    class Dependencies @Inject constructor(
        val sessionController: NativeCheckoutSessionController,
        @param:Named("mainThread") val mainThread: Scheduler
    )

    private val session: NativeCheckoutSessionInterface = dependencies.sessionController.currentSession()
        ?: throw IllegalStateException("No native checkout session is running")

    private val chosen = BehaviorSubject.create<PickUpPoint>()

    /** The points of the method, nearest first (points without a distance last). */
    fun points(): Observable<List<PickUpPoint>> =
        session.state
            .map { state ->
                state.nearbyPickUpPoints
                    ?.takeIf { it.checkoutMethodCode == checkoutMethodCode }
                    ?.points.orEmpty()
                    .sortedWith(compareBy(nullsLast()) { it.distanceInMeters })
            }
            .distinctUntilChanged()
            .observeOn(dependencies.mainThread)

    /** One item per point; the point the checkout (or the shopper, here) has chosen is selected. */
    fun items(): Observable<List<PickUpPointItemViewModel>> =
        Observable.combineLatest(points(), selectedPointId()) { points, selected ->
            points.map { PickUpPointItemViewModel(it, it.id.pickUpPointId == selected) }
        }

    private fun selectedPointId(): Observable<String> =
        Observable.merge(
            session.state.map { state ->
                state.checkout.selectedShippingMethod?.takeIf { it.code == checkoutMethodCode }?.option?.code.orEmpty()
            }.take(1),
            chosen.map { it.id.pickUpPointId }
        )

    /** The shopper chose [point]. */
    fun select(point: PickUpPoint) {
        chosen.onNext(point)
    }

    /** The points chosen, for the select-method screen. */
    fun selections(): Observable<PickUpPoint> = chosen
}
