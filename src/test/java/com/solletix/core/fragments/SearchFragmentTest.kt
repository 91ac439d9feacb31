/*
 * Shows SearchFragment, swaps its analytics tracker for a recording one, and submits "denim"
 * through the keyboard's search action. It first checks that the category tree is visible. After
 * the search it checks for a FilterableProductListFragment in the result container and for a
 * recorded results event carrying the query. Finally it checks that the clear button empties the
 * text.
 */
package com.solletix.core.fragments

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import com.solletix.core.R
import com.solletix.core.library.analytics.RecordingTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    @Test
    fun aSubmittedQueryShowsItsResultsAndClearingResetsTheStart() {
        val recorded = RecordingTracker()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val search = SearchFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, search).commitNow()
        // Swapped after the commit but before the query is submitted, so the results event goes to
        // the recorder.
        search.analyticsTracker = recorded.tracker // the screen's analytics, read back
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, search.categoryNavigationTreeView.visibility)

        search.searchText.setText("denim")
        // Simulates pressing the keyboard's search key.
        search.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        val results = search.childFragmentManager.findFragmentById(R.id.result_container)
        assertTrue(results is FilterableProductListFragment)
        // Calls are recorded as a method name paired with its argument list.
        assertTrue(recorded.calls.contains("eventSearchResultsDisplayed" to listOf<Any?>("denim")))

        search.clearButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Pressing clear leaves the search text empty.
        assertEquals("", search.searchText.text.toString())
    }
}
