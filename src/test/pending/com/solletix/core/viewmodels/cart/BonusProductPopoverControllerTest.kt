package com.solletix.core.viewmodels.cart

import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItem
import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItems
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.schedulers.TestScheduler
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

class BonusProductPopoverControllerTest {

    @Test
    fun popoverShowsOnceWhenTheCartOpensWithBonusItems() {
        val scheduler = TestScheduler()
        val controller = BonusProductPopoverController(scheduler)
        val items = PublishSubject.create<Optional<CartServerStatePromotionalItems>>()
        val cartOpen = PublishSubject.create<Boolean>()
        val idsInCart = PublishSubject.create<List<String>>()
        val taps = PublishSubject.create<Boolean>()
        val states = controller.reduce().test()
        controller.bind(items, cartOpen, idsInCart, taps)

        items.onNext(Optional.empty())
        items.onNext(Optional.of(CartServerStatePromotionalItems(listOf(CartServerStatePromotionalItem("p1")), "promo")))
        assertTrue(states.values().last().displayMessage)
        assertFalse(states.values().last().displayPopover)

        cartOpen.onNext(true)
        assertFalse("opening waits a second", states.values().last().cartOpen)
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        assertTrue(states.values().last().displayPopover)

        cartOpen.onNext(false)
        cartOpen.onNext(true)
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        assertFalse("shown once per promotion", states.values().last().displayPopover)

        taps.onNext(true)
        assertTrue(states.values().last().displayPopover)
        // Initial state, one update (the empty Optional is dropped), two opens, one close, one tap.
        assertEquals(6, states.values().size)
    }
}
