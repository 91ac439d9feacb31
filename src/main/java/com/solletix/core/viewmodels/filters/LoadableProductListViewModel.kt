package com.solletix.core.viewmodels.filters

import io.reactivex.rxjava3.core.Observable

/**
 * A product list that is loaded: while loading, with products, or without products (with or
 * without sorting and filters applied) or failed.
 */
interface LoadableProductListViewModel {

    enum class State {
        LOADING,
        RESULTS,
        NO_RESULTS,
        NO_FILTERED_RESULTS,
        ERROR
    }

    fun getState(): Observable<State>
}
