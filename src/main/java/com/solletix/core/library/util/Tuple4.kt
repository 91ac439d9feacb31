/*
 * Immutable holder of four values with value equality: equals compares the fields pairwise and
 * hashCode combines the same fields, so equal tuples hash equally.
 */
package com.solletix.core.library.util

class Tuple4<out T, out U, out V, out W>(val first: T, val second: U, val third: V, val fourth: W) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || javaClass != other.javaClass) return false

        other as Tuple4<*, *, *, *>

        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, and each later field folds in as 31 * result + hash, so an
        // all-null tuple hashes to 0.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        result = 31 * result + (fourth?.hashCode() ?: 0)
        return result
    }

    companion object {
        fun <T, U, V, W> create(first: T, second: U, third: V, fourth: W) : Tuple4<T, U, V, W> {
            return Tuple4(first, second, third, fourth)
        }
    }
}
