package com.solletix.core.library.datacore

/**
 * Identifies an entity by its type and a value; equal when both type and value are equal.
 */
open class TypedIdentifier<T>(val type: Class<T>, val value: Any) : Identifier<T> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypedIdentifier<*>) return false
        return type == other.type && value == other.value
    }

    override fun hashCode(): Int = 31 * type.hashCode() + value.hashCode()

    override fun toString(): String = "${type.simpleName}.Identifier($value)"
}
