/*
 * Keeps a map keyed by list position in step with collection change events. Changed positions go
 * to the optional callback. Insertions and removals shift the keys. A move is replayed as a
 * removal and then an insertion, and the moved entries are then put back at their new keys. A
 * whole-collection change empties the map. The ObservableMap overload runs the same logic inside
 * the map's batch call.
 */
package com.solletix.core.library.reactive.helpers.collection

import io.reactivex.rxjava3.functions.Consumer
import java.util.HashMap
import java.util.TreeSet

class RxCollection {
    companion object {
        @JvmStatic
        fun <T> applyChanges(map: ObservableMap<Int, T>, updateAction: Consumer<Int>?): Consumer<CollectionChangeEvent> {
            val delegate = applyChanges(map as MutableMap<Int, T>, updateAction)
            return Consumer { collectionChangeEvent ->
                map.batch {
                    delegate.accept(collectionChangeEvent)
                }
            }
        }

        @JvmStatic
        fun <T> applyChanges(map: MutableMap<Int, T>, updateAction: Consumer<Int>?): Consumer<CollectionChangeEvent> {
            return Consumer { e ->
                apply(map, updateAction, e)
            }
        }

        // Re-keys the position-indexed map so it follows the change described by the event.
        private fun <T> apply(map: MutableMap<Int, T>, updateAction: Consumer<Int>?, e: CollectionChangeEvent) {

            if (e is RangeChangeEvent) {

                // A changed item keeps its key, and each position in the range is only passed to
                // the callback.
                if (e is ItemsChangedEvent && updateAction != null) {
                    for (i in e.range) {
                        updateAction.accept(i)
                    }
                } else if (e is ItemsInsertedEvent) {
                    // Keys are walked downward, so each entry moves up into a slot that is already
                    // free. For keys 0..3, inserting 2 items at 1 moves 3→5, then 2→4, then 1→3,
                    // and 0 stays.
                    for (i in TreeSet(map.keys).descendingIterator()) {
                        if (i >= e.range.location) {
                            val t = map[i]
                            map[(i + e.range.length)] = t!!
                            map.remove(i)
                        }
                    }

                } else if (e is ItemsMovedEvent) {
                    val oldPositions = HashMap<Int, T>()

                    for (i in e.range) {
                        if (map.containsKey(i)) {
                            // The new key is the old key shifted by toPosition minus location.
                            // Moving range 2..3 to 5 gives 2→5 and 3→6. Positions without an entry
                            // are skipped.
                            oldPositions[(i + e.toPosition - e.range.location)] = map[i]!!

                        }
                    }

                    // This closes the gap left by the moved items and opens a gap at the target,
                    // so the other entries shift around it. putAll then fills the target keys.
                    apply(map, updateAction, ItemsRemovedEvent(e.range))
                    apply(map, updateAction, ItemsInsertedEvent(e.toRange))

                    map.putAll(oldPositions)
                } else if (e is ItemsRemovedEvent) {
                    // Keys are walked upward so each entry moves down into a slot that has already
                    // been cleared. For keys 0..4, removing 2 items at 1: 1 and 2 are dropped,
                    // then 3→1, 4→2.
                    for (i in TreeSet(map.keys)) {
                        if (i >= e.range.location) {
                            val t = map.remove(i)
                            if (i >= e.range.location + e.range.length) {
                                map[(i - e.range.length)] = t!!
                            }
                        }
                    }
                }
            } else if (e is SomethingChangedEvent) {
                // Positions can no longer be traced through this event, so every entry is dropped.
                map.clear()

            }
        }


    }
}
