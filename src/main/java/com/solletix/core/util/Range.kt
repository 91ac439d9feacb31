/*
 * Describes an integer span that starts at location and covers length indices. end is one past the
 * last index and max is the last index itself. A range can be iterated index by index, shifted,
 * clamped to a limit, or written as a "location,length" string.
 */
package com.solletix.core.util

import java.util.Locale

open class Range(val location: Int, val length: Int) : Iterable<Int> {

    val end: Int
        get() = location + length

    operator fun contains(index: Int): Boolean {
        // Both bounds are inclusive; for example, Range(3, 2) contains 3 and 4 but not 5. A
        // zero-length range contains nothing.
        return this.max >= index && index >= location
    }

    override fun hashCode(): Int {
        return location * 31 + length
    }

    override fun toString(): String {
        return "Range{" +
                "location=" + location +
                ", length=" + length +
                '}'
    }

    override operator fun iterator(): Iterator<Int> {
        return RangeIterator(this)
    }

    // Returns a new range which is the current one offset by an amount
    fun offset(offset: Int): Range {
        return Range(location + offset, length)
    }

    /**
     * Raises the start to at least 0 and caps both start and end at end. For example, Range(-2,
     * 5).clampPositive(2) gives location 0 and end min(3, 2) = 2, so length 2.
     */
    fun clampPositive(end: Int): Range {
        val newLocation = Math.max(location, 0).coerceAtMost(end)
        val newEnd = (location + length).coerceAtMost(end)
        return Range(newLocation, newEnd - newLocation)
    }

    val max: Int
        get() = location + length - 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val range = other as Range
        return location == range.location && length == range.length
    }

    fun queryParamValueString(): String {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return String.format(
            Locale.US,
            "%d,%d",
            location,
            length
        )
    }

    /**
     * Yields each index from location through max in turn; a zero-length range yields nothing.
     */
    inner class RangeIterator(private val range: Range) : Iterator<Int> {
        private var index = range.location

        override fun hasNext(): Boolean {
            return range.max >= index
        }

        override fun next(): Int {
            return index++
        }
    }
}
