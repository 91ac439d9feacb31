/*
 * Converts a DiffUtil result into a list of collection change events. It replays the result
 * through a ListUpdateCallback that records each callback as one event. The list is filled
 * synchronously during dispatchUpdatesTo, so it is complete when returned. A result with no
 * differences yields an empty list.
 */
package com.solletix.core.library.util

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsChangedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsInsertedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsMovedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsRemovedEvent
import com.solletix.core.util.Range

/**
 * Turns a diff result into collection change events, in the order a list applying them one after
 * the other needs (the diff's own dispatch order).
 */
object DiffResultParser {
    @JvmStatic
    fun getChanges(result: DiffUtil.DiffResult): List<CollectionChangeEvent> {
        val changes = ArrayList<CollectionChangeEvent>()
        result.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                changes.add(ItemsInsertedEvent(Range(position, count)))
            }

            override fun onRemoved(position: Int, count: Int) {
                changes.add(ItemsRemovedEvent(Range(position, count)))
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                // Each move covers exactly one item, so the range starts at the source position
                // with count 1.
                changes.add(ItemsMovedEvent(Range(fromPosition, 1), toPosition))
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                // The payload is dropped, and only the changed range is kept.
                changes.add(ItemsChangedEvent(Range(position, count)))
            }
        })
        return changes
    }
}
