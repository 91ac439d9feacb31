package com.solletix.core.viewmodels.base

import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent
import io.reactivex.rxjava3.core.Observable

/**
 * A view model that holds an indexed list of item view models, as a list view shows them, and
 * reports each change to the list.
 */
interface CollectionViewModel<T> {
    val objectCount: Int

    fun getObject(index: Int): T

    fun collectionChanges(): Observable<CollectionChangeEvent>
}
