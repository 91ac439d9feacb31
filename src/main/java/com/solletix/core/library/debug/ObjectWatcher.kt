package com.solletix.core.library.debug

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * Watches objects that should be freed soon (screens, web views, view models after they are
 * done with). An object still reachable after a collection is reported by [retainedObjects].
 */
class ObjectWatcher {
    private val queue = ReferenceQueue<Any>()
    private val watched = mutableSetOf<KeyedReference>()

    private class KeyedReference(referent: Any, queue: ReferenceQueue<Any>, val description: String) :
        WeakReference<Any>(referent, queue)

    @Synchronized
    fun watch(watchedObject: Any) {
        removeCollected()
        watched.add(KeyedReference(watchedObject, queue, watchedObject.javaClass.name))
    }

    /** Names of the watched objects not collected yet. */
    @Synchronized
    fun retainedObjects(): List<String> {
        removeCollected()
        return watched.filter { it.get() != null }.map { it.description }
    }

    private fun removeCollected() {
        while (true) {
            val ref = queue.poll() ?: break
            watched.remove(ref)
        }
    }
}
