/*
 * Turns cart signals into a stream of popover display states. bind forwards each value from four
 * input streams as an Event onto the shared events subject, and reduce folds those events with
 * scan into successive State copies. Each reduction resets displayPopover, so the flag is true
 * only in the state produced by the event that triggered it. A map keyed by promotionalItemId
 * records which promotions already showed the popover. Because PublishSubject does not replay,
 * events sent before reduce is subscribed are lost.
 */
package com.solletix.core.viewmodels.cart

import com.solletix.core.library.reactive.helpers.filterPresent
import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItems
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.cart.BonusProductPopoverController.Event.*

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Named

import org.apache.commons.collections4.map.LinkedMap

class BonusProductPopoverController(
    @Named("mainThread") private val scheduler: Scheduler
) {
    sealed class Event {
        object CartOpened : Event()
        object CartMessageTaped : Event()
        object CartClosed : Event()
        class UpdateItems(val promotionalItems: CartServerStatePromotionalItems) : Event()
        class PromotionalItemIdsInTheCart(val promotionalItemIdsInTheCart: List<String>) : Event()
    }

    /**
     * copy() copies the map reference, so all states produced by reduce share one LinkedMap and
     * its insertion order.
     */
    data class State(var displayPopover: Boolean = false,
                     var displayMessage: Boolean = false,
                     var promotionalItemAdded: Boolean = false,
                     var cartOpen: Boolean = false,
                     var promotionalItems: CartServerStatePromotionalItems? = null,
                     var popoverCounter: Int = 0,
                     var popoverShownForPromotionalItems: LinkedMap<String, Boolean> = LinkedMap()) {
        val hasPromotionalItems: Boolean
            get() = promotionalItems?.itemIds?.isNotEmpty() ?: false

        fun popoverHasBeenShownForPromotionalItems(promotionalItemId: String): Boolean {
            // get returns null for an untracked id, which is read as not shown.
            return if (popoverShownForPromotionalItems.isEmpty()) false else popoverShownForPromotionalItems.get(promotionalItemId) ?: false
        }
        fun setPopoverShownForPromotionalItems(promotionalItemId: String, shown: Boolean) {
            popoverShownForPromotionalItems[promotionalItemId] = shown
        }
    }

    val events = PublishSubject.create<Event>()

    fun bind(promotionalItems: Observable<Optional<CartServerStatePromotionalItems>>,
             isCartOpen: Observable<Boolean>,
             promotionalItemIdsInTheCart: Observable<List<String>>,
             cartMessageTaps: Observable<Boolean>): Disposable {
        val compositeDisposable = CompositeDisposable()

        // Empty Optionals are dropped, so clearing promotions never sends UpdateItems and the last
        // items stay in the state.
        promotionalItems.filterPresent().subscribe {
            events.onNext(UpdateItems(it))
        }.addTo(compositeDisposable)

        // Open and close events reach the reducer one second after the change, on the injected
        // scheduler.
        isCartOpen.delay(1L, TimeUnit.SECONDS, scheduler).subscribe {
            when(it) {
                true -> events.onNext(CartOpened)
                else -> events.onNext(CartClosed)
            }
        }.addTo(compositeDisposable)


        promotionalItemIdsInTheCart.subscribe {
            events.onNext(PromotionalItemIdsInTheCart(it))
        }.addTo(compositeDisposable)

        cartMessageTaps.subscribe {
            events.onNext(CartMessageTaped)
        }.addTo(compositeDisposable)

        return compositeDisposable
    }

    /**
     * Emits the default State first, then one State per event.
     */
    fun reduce(): Observable<State> = events.scan(State()) { state, event -> reducer(state, event) }

    private fun reducer(state: State, event: Event): State {

        val newState = state.copy()
        // Cleared on every event so a popover is requested once, not repeated by later unrelated
        // events.
        newState.displayPopover = false

        when (event) {
            is UpdateItems -> {
                // Updates equal to the current items are skipped, so repeated emissions do not
                // re-show the popover.
                if (event.promotionalItems != newState.promotionalItems) {
                    newState.promotionalItems = event.promotionalItems
                    newState.displayMessage = event.promotionalItems.itemIds.isNotEmpty()
                    // An update shows the popover only while the cart is open and this promotion
                    // has not shown it yet.
                    if (!state.popoverHasBeenShownForPromotionalItems(event.promotionalItems.promotionalItemId) && state.cartOpen) {
                        newState.displayPopover = event.promotionalItems.itemIds.isNotEmpty()
                        newState.setPopoverShownForPromotionalItems(event.promotionalItems.promotionalItemId, true)
                    }
                }
            }
            is CartOpened -> {
                newState.cartOpen = true
                newState.displayMessage = newState.hasPromotionalItems
                // Only the oldest tracked promotional item id decides whether the popover was already shown
                val firstPromoItemId = if (newState.popoverShownForPromotionalItems.isNotEmpty()) newState.popoverShownForPromotionalItems.firstKey() else ""
                // If the map is empty, this returns false and the popover may show. With {A: true,
                // B: false}, only A is consulted, so no popover appears even when the current
                // promotion is B.
                val popoverHasBeenShownForAnyItem = newState.popoverHasBeenShownForPromotionalItems(firstPromoItemId)
                if (!popoverHasBeenShownForAnyItem && newState.hasPromotionalItems) {
                    newState.displayPopover = true
                    val promoItemId = newState.promotionalItems?.promotionalItemId
                    if (promoItemId != null) {
                        newState.setPopoverShownForPromotionalItems(promoItemId, true)
                    }
                }
            }
            is CartClosed -> {
                newState.cartOpen = false
            }
            is PromotionalItemIdsInTheCart -> {
                // Ids missing from the emitted cart list are marked not shown, so their popover
                // can appear again. Keys are never removed, so the first key stays the same.
                for (itemId in newState.popoverShownForPromotionalItems.keys) {
                    if (!event.promotionalItemIdsInTheCart.contains(itemId)) {
                        newState.popoverShownForPromotionalItems[itemId] = false
                    }
                }
            }
            is CartMessageTaped -> {
                // A tap re-shows the popover whenever promotional items exist, ignoring the shown
                // map.
                if (newState.hasPromotionalItems) {
                    newState.displayPopover = true
                }
            }
        }

        return newState
    }
}
