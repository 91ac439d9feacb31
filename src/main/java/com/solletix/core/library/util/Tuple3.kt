package com.solletix.core.library.util

/**
 * Three values. The fields are plain Java fields, so Java callers read `tuple.first`,
 * `tuple.second` and `tuple.third` directly.
 */
data class Tuple3<out T, out U, out V>(@JvmField val first: T, @JvmField val second: U, @JvmField val third: V) {

    companion object {
        @JvmStatic
        fun <T, U, V> create(first: T, second: U, third: V): Tuple3<T, U, V> {
            return Tuple3(first, second, third)
        }
    }
}
