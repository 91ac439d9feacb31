/*
 * Checks equality and deep copying of the store list section state.
 */
package com.solletix.core.viewmodels.navigation

import com.solletix.core.viewmodels.StoreHeaderItemViewModel
import com.solletix.core.viewmodels.navigation.StoreListViewModel.Section
import com.solletix.core.viewmodels.navigation.StoreListViewModel.SectionSpec
import com.solletix.core.viewmodels.navigation.StoreListViewModel.SectionsState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreListViewModelTest {

    @Test
    fun unloadedSectionsOnlyEqualThemselvesAndACopyDropsTheQueryOfUnloadedResults() {
        val row = StoreHeaderItemViewModel("All stores", Section.ALL_STORES)
        // A spec with a null store list counts as unloaded: two of them for the same section are
        // unequal. Specs holding equal lists are equal.
        assertNotEquals(SectionSpec(Section.ALL_STORES, null), SectionSpec(Section.ALL_STORES, null))
        assertEquals(SectionSpec(Section.ALL_STORES, listOf(row)), SectionSpec(Section.ALL_STORES, listOf(row)))

        val loaded = SectionsState(SectionSpec(Section.ALL_STORES, listOf(row)), SectionSpec.NEARBY_EMPTY, SectionSpec.SEARCH_EMPTY, "oak")
        // The copy is expected to clear the query "oak" to an empty string, because the search
        // section is SEARCH_EMPTY. The loaded all-stores section stays equal.
        val copy = loaded.deepCopy()
        assertEquals("", copy.searchResultsQuery)
        assertEquals(loaded.allStoresSection, copy.allStoresSection)
    }
}
