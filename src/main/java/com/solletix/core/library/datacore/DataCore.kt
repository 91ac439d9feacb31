package com.solletix.core.library.datacore

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Store of parsed entities, keyed by identifier equality. Putting an entity with an identifier
 * that is already present replaces the earlier one.
 */
@Singleton
class DataCore @Inject constructor() {

    private val entities = HashMap<Identifier<*>, Entity<*>>()

    @Synchronized
    fun putEntity(entity: Entity<*>) {
        val identifier = entity.identifier ?: return
        entities[identifier] = entity
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> getEntity(identifier: Identifier<out T>?): T? = identifier?.let { entities[it] as T? }

    /** Forgets every entity (a cache clear). */
    @Synchronized
    fun clear() {
        entities.clear()
    }
}
