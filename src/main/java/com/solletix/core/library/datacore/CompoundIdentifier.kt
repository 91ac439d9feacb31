package com.solletix.core.library.datacore

/**
 * Identifier made of two parts, e.g. an attribute and one of its values; equal when both parts are.
 */
open class CompoundIdentifier<T>(val first: Identifier<*>, val second: Identifier<*>) : Identifier<T> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompoundIdentifier<*>) return false
        return first == other.first && second == other.second
    }

    override fun hashCode(): Int = 31 * first.hashCode() + second.hashCode()

    override fun toString(): String = "CompoundIdentifier($first, $second)"
}
