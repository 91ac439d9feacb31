package com.solletix.core.viewmodels.search

import com.solletix.core.library.resources.Resources
import com.solletix.core.viewmodels.navigation.StoreListViewModel.StoresSearchState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * The search field of the store lists: what is typed, whether it is being edited, and the last
 * query that was searched for.
 */
class StoreSearchViewModel(val dependencies: Dependencies) {

    class Dependencies @Inject constructor(val resources: Resources)

    private val stateSubject = BehaviorSubject.createDefault(StoresSearchState(shouldShowUserLocationButton = true))

    val state: Observable<StoresSearchState>
        get() = stateSubject

    fun editingChanged(isEditing: Boolean) = update { it.copy(isEditing = isEditing) }

    fun queryChanged(query: String) = update {
        it.copy(query = query, shouldShowClearQueryButton = query.isNotEmpty(), shouldShowUserLocationButton = query.isEmpty())
    }

    /** Searches for the typed query, trimmed; editing ends. */
    fun executeSearch() = update { it.copy(isEditing = false, executedQuery = it.query.trim()) }

    /** Empties the field and drops the search results. */
    fun clearQuery() = update { StoresSearchState(isEditing = it.isEditing, shouldShowUserLocationButton = true) }

    private fun update(change: (StoresSearchState) -> StoresSearchState) {
        stateSubject.onNext(change(stateSubject.value!!))
    }
}
