/*
 * Declares the state a store list screen works with: nearby-search parameters, per-section store
 * lists, the combined state of three sections plus a search query, search bar flags, and enums for
 * permission, section and visible view. SectionSpec and SectionsState have hand-written equality
 * and hashing, and a deepCopy that gives snapshots with their own list objects. Null lists mark
 * sections not yet loaded. The EMPTY constants instead give empty lists to the all and nearby
 * sections.
 */
package com.solletix.core.viewmodels.navigation

import com.solletix.core.viewmodels.StoreListItemViewModel

interface StoreListViewModel {
    data class NearbyStoreParams(
        val long: String,
        val lat: String,
        val maxDistance: Int,
        val limit: Int
    )

    /**
     * The fields are vars, so reassigning one changes equals and hashCode of a spec already stored
     * in a hash set; deepCopy gives an independent snapshot.
     */
    data class SectionSpec(
        var section: Section,
        var listOfStores: List<StoreListItemViewModel>?
    ) {
        // a section without a loaded list of stores never equals another section
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as SectionSpec
            // Specs with null lists still get equal hashes, so they collide in hash-based
            // collections while never comparing equal.
            return section == other.section && listOfStores?.equals(other.listOfStores) == true
        }

        override fun hashCode(): Int {
            // Example: a section hashing to h gives h*31 with a null list and h*31+1 with an empty
            // list, since an empty list hashes to 1.
            return section.hashCode() * 31 + (listOfStores?.hashCode() ?: 0)
        }

        fun deepCopy(): SectionSpec {
            // toList makes a new list, so changes to the original list object do not reach the
            // copy, though the item view models themselves are shared.
            return SectionSpec(section, listOfStores?.toList())
        }

        companion object {
            val INITIAL_STATE_ALL = SectionSpec(Section.ALL_STORES, null)
            val INITIAL_STATE_NEARBY = SectionSpec(Section.NEARBY_STORES, null)
            val INITIAL_STATE_SEARCH = SectionSpec(Section.SEARCH_RESULT, null)
            val ALL_EMPTY = SectionSpec(Section.ALL_STORES, emptyList())
            val NEARBY_EMPTY = SectionSpec(Section.NEARBY_STORES, emptyList())
            /**
             * SEARCH_EMPTY keeps a null list, so by the equals above it never equals
             * INITIAL_STATE_SEARCH.
             */
            val SEARCH_EMPTY = SectionSpec(Section.SEARCH_RESULT, null)
        }
    }

    data class SectionsState(
        val allStoresSection: SectionSpec,
        val nearbyStoresSection: SectionSpec,
        val searchResultsSection: SectionSpec,
        val searchResultsQuery: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as SectionsState
            return allStoresSection == other.allStoresSection &&
                nearbyStoresSection == other.nearbyStoresSection &&
                searchResultsSection == other.searchResultsSection &&
                searchResultsQuery == other.searchResultsQuery
        }

        override fun hashCode(): Int {
            // Folds the remaining hashes from last to first: ((all*31 + query)*31 + search)*31 +
            // nearby, with a null query adding 0.
            return computeHashOutOfObjects(allStoresSection.hashCode(), listOf(nearbyStoresSection, searchResultsSection, searchResultsQuery))
        }

        fun deepCopy(): SectionsState {
            return SectionsState(
                allStoresSection.deepCopy(),
                nearbyStoresSection.deepCopy(),
                searchResultsSection.deepCopy(),
                if (searchResultsSection.listOfStores == null) "" else searchResultsQuery
            )
        }

        // folds the hashes of the objects into the result, starting with the last one
        private fun computeHashOutOfObjects(initialResult: Int, objects: List<Any?>): Int {
            var result = initialResult
            if (objects.isNotEmpty()) {
                val last = objects.last()
                result = computeHashOutOfObjects(result * 31 + (last?.hashCode() ?: 0), objects.subList(0, objects.size - 1))
            }
            return result
        }

        companion object {
            val INITIAL = SectionsState(SectionSpec.INITIAL_STATE_ALL, SectionSpec.INITIAL_STATE_NEARBY, SectionSpec.INITIAL_STATE_SEARCH, null)
            val EMPTY = SectionsState(SectionSpec.ALL_EMPTY, SectionSpec.NEARBY_EMPTY, SectionSpec.SEARCH_EMPTY, null)
        }
    }

    data class StoresSearchState(val query: String = "", val isEditing: Boolean = false, val shouldShowClearQueryButton: Boolean = false, val shouldShowUserLocationButton: Boolean = false, val executedQuery: String = "")

    enum class LocationPermission {
        UNKNOWN,
        REQUESTED,
        DENIED,
        DENIED_ON_SYSTEM_LEVEL,
        GRANTED,
    }

    enum class Section {
        ALL_STORES,
        NEARBY_STORES,
        SEARCH_RESULT
    }

    enum class VisibleView {
        SKELETON_LOADING,
        RESULT_LOADING,
        RESULT,
        LOADING_FAILED,
    }

    companion object {
        const val POPOVER_SHOWN_TO_USER = "popover_shown_to_user"
        const val POPOVER_SHOWN_TO_USER_FOR_AVAILABILITY = "popover_shown_to_user_for_availability"
        const val LOCATION_PERMISSION_DENIED_ON_SYSTEM_LEVEL = "location_permission_denied_on_system_level"
    }
}
