/*
 * Launches MainActivity and checks that colours from the store theme reach the tab bar, the search
 * header and the account avatar, and that text on them differs from its background. The expected
 * colours are read from the activity's storeTheme field through the field helper, so they come
 * from the same ThemeColors the activity holds. The last test also goes from the account page to
 * settings and back by the back word.
 */
package com.solletix.core.activities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.google.android.material.shape.MaterialShapeDrawable
import com.solletix.core.R
import com.solletix.core.library.stores.ThemeColors
import com.solletix.core.util.LocalApi
import com.solletix.core.util.LocalApi.Companion.findShownText
import com.solletix.core.util.LocalApi.Companion.tap
import com.solletix.core.util.field
import com.solletix.core.views.AvatarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The store's colours where the theme's rules alone left text unreadable, from the launch. */
@RunWith(RobolectricTestRunner::class)
class StoreColoursTest {

    /**
     * Native graphics mode makes drawing into the bitmap produce real pixels that can be read
     * back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSelectedTabsLabelReadsOnTheBar() {
        val activity = LocalApi().launch()
        val content = activity.findViewById<View>(R.id.main_content)
        content.tap("Account")
        val label = content.findShownText("Account") as TextView
        // Draws the whole window into a bitmap the size of the root view so the tab bar's pixels
        // can be sampled.
        val window = Bitmap.createBitmap(content.rootView.width, content.rootView.height, Bitmap.Config.ARGB_8888)
        content.rootView.draw(Canvas(window))
        val at = IntArray(2).also { label.getLocationInWindow(it) }

        // the store's selected tab colour fills the selected tab behind its white label
        val theme: ThemeColors = activity.field("storeTheme")
        // The pixel one step inside the label's top-left corner must be the selected-tab fill,
        // tintColor2, and must differ from the label's text colour.
        assertEquals(theme.tintColor2(), window.getPixel(at[0] + 1, at[1] + 1))
        assertNotEquals(window.getPixel(at[0] + 1, at[1] + 1), label.currentTextColor)
    }

    @Test
    fun theSearchHeaderTakesTheStoresBarColour() {
        val activity = LocalApi().launch()
        val content = activity.findViewById<View>(R.id.main_content)
        content.tap(activity.getString(R.string.bottom_tab_search))
        val header = content.findViewById<View>(R.id.result_header_text_bar).background as MaterialShapeDrawable

        // The header's shape fill must equal the theme's titleBarColor.
        assertEquals(activity.field<ThemeColors>("storeTheme").titleBarColor(), header.fillColor!!.defaultColor)
    }

    @Test
    fun theAccountPagesInitialsReadOnTheAvatarAndSettingsGoesBackByItsWord() {
        val activity = LocalApi().launch()
        val content = activity.findViewById<View>(R.id.main_content)
        content.tap("Account")
        val avatar = content.findViewById<AvatarView>(R.id.accounts_main_header_avatar)
        // The initials must not be drawn in the avatar's background colour.
        assertNotEquals(avatar.initialsTextView.currentTextColor, (avatar.background as ColorDrawable).color)

        content.tap(activity.getString(R.string.accounts_main_row_settings))
        // Settings' back is found by the text of action_back, and it must return to the account
        // page with its settings row.
        content.tap(activity.getString(R.string.action_back))
        assertNotNull(content.findShownText(activity.getString(R.string.accounts_main_row_settings)))
    }
}
