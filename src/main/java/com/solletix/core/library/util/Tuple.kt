package com.solletix.core.library.util

class Tuple<out T, out U>(val first: T, val second: U) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || javaClass != other.javaClass) return false

        other as Tuple<*, *>

        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }

    companion object {
        fun <T, U> create(first: T, second: U): Tuple<T, U> {
            return Tuple(first, second)
        }
    }
}
