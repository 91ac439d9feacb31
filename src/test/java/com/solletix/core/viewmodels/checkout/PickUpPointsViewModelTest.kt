/*
 * Checks that the pick-up points view model lists only the points of its own method, ordered by
 * distance. The controller's private session is set to a stub whose state emits one local checkout
 * holding the nearby points; every other session call never emits.
 */
package com.solletix.core.viewmodels.checkout

import com.solletix.core.util.setField
import com.solletix.core.util.bare
import com.solletix.core.library.checkout.CheckoutState
import com.solletix.core.library.checkout.DummyNativeCheckoutSession
import com.solletix.core.library.checkout.NativeCheckoutSessionController
import com.solletix.core.library.checkout.NativeCheckoutSessionInterface
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.stores.Countries
import com.solletix.core.models.checkout.CheckoutMethods
import com.solletix.core.models.checkout.CheckoutUpdate
import com.solletix.core.models.checkout.NearbyPickUpPoints
import com.solletix.core.models.checkout.OrderList
import com.solletix.core.models.checkout.PickUpPoint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test

class PickUpPointsViewModelTest {

    /**
     * A point for the given method, id and distance, named "Point " plus the id, with country
     * "NL".
     */
    private fun point(method: String, id: String, distance: Double?) =
        PickUpPoint(PickUpPoint.Id(method, id), "Point $id", null, null, null, null, "NL", distance)

    private fun session(points: NearbyPickUpPoints) = object : NativeCheckoutSessionInterface {
        override val state: Observable<CheckoutState> = Observable.just(CheckoutState.Local(DummyNativeCheckoutSession.createGuestCheckout(),
            null, null, false, points, DataCore(), OrderList(), "s1"))
        override fun paymentMethods(): Observable<CheckoutMethods> = Observable.never()
        override fun shippingMethods(): Observable<CheckoutMethods> = Observable.never()
        override fun countries(): Observable<Countries> = Observable.never()
        override fun update(update: CheckoutUpdate): Observable<CheckoutState> = Observable.never()
    }

    @Test
    fun listsThePointsOfItsMethodNearestFirst() {
        val controller = bare<NativeCheckoutSessionController>()
        // Distances of 900, unknown and 50, listed out of order.
        val points = listOf(point("hs.pick-up-in-store", "far", 900.0), point("hs.pick-up-in-store", "unknown", null), point("hs.pick-up-in-store", "near", 50.0))
        controller.setField("session", session(NearbyPickUpPoints("hs.pick-up-in-store", points)))

        val ofMethod = PickUpPointsViewModel(PickUpPointsViewModel.Dependencies(controller, Schedulers.trampoline()), "hs.pick-up-in-store")
        // A method code that only shares a prefix with the points' method.
        val ofOtherMethod = PickUpPointsViewModel(PickUpPointsViewModel.Dependencies(controller, Schedulers.trampoline()), "hs.pick-up-in-store.other")

        // Sorted nearest first, 50 before 900, with the point of unknown distance last.
        assertEquals(listOf("near", "far", "unknown"), ofMethod.points().blockingFirst().map { it.id.pickUpPointId })
        // Points are matched on the exact method code, so the longer code gets none.
        assertEquals(emptyList<PickUpPoint>(), ofOtherMethod.points().blockingFirst())
    }
}
