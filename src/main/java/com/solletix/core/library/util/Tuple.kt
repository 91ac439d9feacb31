package com.solletix.core.library.util

/**
 * A pair of values; equal when both values are equal.
 */
class Tuple<out T, out U>(@JvmField val first: T, @JvmField val second: U) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as Tuple<*, *>
        return first == other.first && second == other.second
    }

    override fun hashCode(): Int = 31 * (first?.hashCode() ?: 0) + (second?.hashCode() ?: 0)

    override fun toString(): String = "Tuple($first, $second)"

    companion object {
        @JvmStatic
        fun <T, U> create(first: T, second: U): Tuple<T, U> = Tuple(first, second)
    }
}
