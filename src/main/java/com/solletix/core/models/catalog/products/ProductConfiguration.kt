package com.solletix.core.models.catalog.products

/**
 * The chosen value per configurable item of a product. Two configurations are equal when they hold
 * the same entries.
 */
open class ProductConfiguration<K, V>(protected val values: Map<K, V>) {

    fun entrySet(): Set<Map.Entry<K, V>> = values.entries

    fun isEmpty(): Boolean = values.isEmpty()

    fun hasValueForItem(item: K): Boolean = values.containsKey(item)

    fun getValueForItem(item: K): V? = values[item]

    /**
     * True when every entry of the other configuration is also in this one; a null or empty
     * configuration is contained in any.
     */
    fun containsAll(other: ProductConfiguration<K, V>?): Boolean =
        other == null || other.values.all { (key, value) -> values.containsKey(key) && values[key] == value }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductConfiguration<*, *>) return false
        return values == other.values
    }

    override fun hashCode(): Int = values.hashCode()

    override fun toString(): String = "${javaClass.simpleName}($values)"
}
