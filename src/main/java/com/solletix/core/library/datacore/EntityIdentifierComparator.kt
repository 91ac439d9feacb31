package com.solletix.core.library.datacore

/**
 * Orders entities by their identifiers. Entities with equal identifiers compare as 0, so a sorted
 * set keeps only one of them.
 */
object EntityIdentifierComparator : Comparator<Entity<*>> {
    override fun compare(a: Entity<*>, b: Entity<*>): Int {
        val first = a.identifier
        val second = b.identifier
        if (first == second) return 0
        if (first == null) return -1
        if (second == null) return 1
        val byText = first.toString().compareTo(second.toString())
        return if (byText != 0) byText else first.hashCode().compareTo(second.hashCode())
    }
}
