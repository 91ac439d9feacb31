/*
 * Holds two values with structural equality and destructuring, and Java can use it through plain
 * fields and the static create method.
 */
package com.solletix.core.library.util

/**
 * A pair of values. The fields are plain Java fields, so Java callers read `tuple.first` and
 * `tuple.second` directly.
 */
class Tuple<out T, out U>(@JvmField val first: T, @JvmField val second: U) {

    operator fun component1(): T = first

    operator fun component2(): U = second

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || javaClass != other.javaClass) return false

        other as Tuple<*, *>

        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    override fun hashCode(): Int {
        // Null halves hash to 0, so Tuple(null, null) hashes to 0 and Tuple(1, 2) to 31 * 1 + 2 =
        // 33; this matches equals, which treats two nulls as equal.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "($first, $second)"

    companion object {
        @JvmStatic
        fun <T, U> create(first: T, second: U): Tuple<T, U> {
            return Tuple(first, second)
        }
    }
}
