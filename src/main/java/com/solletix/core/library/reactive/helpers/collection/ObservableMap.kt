/*
 * Wraps a mutable map, a LinkedHashMap by default so entries keep their insertion order. put,
 * putAll, remove and clear go through changed(). Outside a batch, changed() publishes the map
 * itself to changes(); inside a batch it only marks that a change happened. Batches nest, and the
 * mark is sent when the outermost block returns.
 */
package com.solletix.core.library.reactive.helpers.collection

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A map that tells its observers when it changed: once per change, or once for all the changes
 * made inside [batch].
 */
class ObservableMap<K, V>(private val map: MutableMap<K, V> = LinkedHashMap()) : MutableMap<K, V> by map {

    private val changes = PublishSubject.create<ObservableMap<K, V>>()
    private var batchDepth = 0
    private var changedInBatch = false

    fun changes(): Observable<ObservableMap<K, V>> = changes

    fun batch(block: () -> Unit) {
        batchDepth++
        try {
            block()
        } finally {
            batchDepth--
        }
        // Not reached when block throws. A mark left set that way is sent when a later outermost
        // batch ends.
        if (batchDepth == 0 && changedInBatch) {
            changedInBatch = false
            changes.onNext(this)
        }
    }

    override fun put(key: K, value: V): V? = map.put(key, value).also { changed() }

    override fun putAll(from: Map<out K, V>) = map.putAll(from).also { changed() }

    override fun remove(key: K): V? = map.remove(key).also { changed() }

    override fun clear() = map.clear().also { changed() }

    private fun changed() {
        if (batchDepth > 0) changedInBatch = true else changes.onNext(this)
    }
}
