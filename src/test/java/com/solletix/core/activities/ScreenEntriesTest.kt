package com.solletix.core.activities

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solletix.core.R
import com.solletix.core.fragments.SearchFragment
import com.solletix.core.fragments.navigation.ContentItemContainerFragment
import com.solletix.core.util.LocalApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Screens reached from the launch: by a link the app is started with, or by a user's taps. */
@RunWith(RobolectricTestRunner::class)
class ScreenEntriesTest {

    /** The top screen of the shown tab. */
    private val MainActivity.screen: Fragment
        get() = supportFragmentManager.findFragmentById(R.id.main_content)!!.childFragmentManager.fragments
            .filterIsInstance<ContentItemContainerFragment>().single { !it.isHidden }
            .navigationController!!.getNavigationItems().blockingFirst().last().fragment

    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    @Test
    fun aSearchLinkAtLaunchOpensTheSearchWithItsQuery() {
        val activity = LocalApi().launch(link("solletix://search?query=jeans"))

        assertEquals("jeans", (activity.screen as SearchFragment).requireView().findViewById<TextView>(R.id.search_text).text.toString())
    }
}
