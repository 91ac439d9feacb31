package com.solletix.core.library.util

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs two lists by equals: an item is the same item, with the same contents, when it equals one
 * of the other list.
 */
class EqualityDiffUtilCallback(private val oldList: List<*>, private val newList: List<*>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
