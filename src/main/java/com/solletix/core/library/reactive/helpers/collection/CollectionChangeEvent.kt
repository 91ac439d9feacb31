package com.solletix.core.library.reactive.helpers.collection

import com.solletix.core.util.Range

/** A change to a position-indexed collection, as a collection view model reports it. */
interface CollectionChangeEvent

/** A change that touches the positions in [range]. */
abstract class RangeChangeEvent(val range: Range) : CollectionChangeEvent

class ItemsChangedEvent(range: Range) : RangeChangeEvent(range)

class ItemsInsertedEvent(range: Range) : RangeChangeEvent(range)

class ItemsRemovedEvent(range: Range) : RangeChangeEvent(range)

/** The items in [range] now stand from [toPosition] on. */
class ItemsMovedEvent(range: Range, val toPosition: Int) : RangeChangeEvent(range) {
    val toRange: Range
        get() = Range(toPosition, range.length)
}

/** Anything may have changed: every position is to be read again. */
class SomethingChangedEvent : CollectionChangeEvent {
    companion object {
        /** One shared event, for callers that need no instance of their own. */
        @JvmField
        val INSTANCE = SomethingChangedEvent()
    }
}
