package com.solletix.core.viewmodels.base

import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent
import io.reactivex.rxjava3.core.Observable

/**
 * A view model for a list: its items and the changes to them.
 */
interface CollectionViewModel<T> {
    val objectCount: Int

    fun getObject(index: Int): T

    fun collectionChanges(): Observable<CollectionChangeEvent>
}
