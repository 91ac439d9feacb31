/*
 * Checks how ViewThemingSubject wraps a view for theming. It picks the themable class for the
 * view's most specific type and reuses a themable put in its cache. It also reads style classes,
 * the style id and the parent view.
 */
package com.solletix.core.library.theming.subjects

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.solletix.core.library.theming.themables.ButtonThemable
import com.solletix.core.library.theming.themables.EditTextThemable
import com.solletix.core.library.theming.themables.IconButtonThemable
import com.solletix.core.library.theming.themables.TextViewThemable
import com.solletix.core.library.theming.themables.ViewThemable
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.ui.Button
import com.solletix.core.ui.IconButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewThemingSubjectTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun themableFollowsTheMostSpecificViewType() {
        // EditText is a TextView subclass yet gets EditTextThemable, so the lookup prefers the
        // closer type; a FrameLayout falls through to plain ViewThemable.
        assertEquals(EditTextThemable::class.java, ViewThemingSubject(EditText(app)).themable().javaClass)
        assertEquals(TextViewThemable::class.java, ViewThemingSubject(TextView(app)).themable().javaClass)
        assertEquals(IconButtonThemable::class.java, ViewThemingSubject(IconButton(app)).themable().javaClass)
        assertEquals(ButtonThemable::class.java, ViewThemingSubject(Button(app)).themable().javaClass)
        assertEquals(ViewThemable::class.java, ViewThemingSubject(FrameLayout(app)).themable().javaClass)
    }

    @Test
    fun cachedThemableIsReusedOnceForTheNextViewOfThatClass() {
        val spare = TextViewThemable(TextView(app))
        // The cache is reached through the class, not an instance, so this entry stays until a
        // subject for a TextView takes it.
        ViewThemingSubject.addToCache(TextView::class.java, spare)
        val view = TextView(app)

        val first = ViewThemingSubject(view).themable()
        assertSame(spare, first)
        // The reused themable is rebound to the new view rather than keeping the view it was built
        // with.
        assertSame(view, spare.view)
        // A second subject for the same view gets a different themable, so each cached entry is
        // handed out once.
        assertEquals(false, ViewThemingSubject(view).themable() === spare)
    }

    @Test
    fun subjectReadsStyleAndParent() {
        val child = TextView(app)
        val parent = FrameLayout(app).also { it.addView(child) }
        ThemingUtils.style(child).c("a", "b").id("x")

        val subject = ViewThemingSubject(child)
        assertEquals(setOf("a", "b"), subject.styleClasses())
        assertEquals("x", subject.styleId())
        assertEquals(FrameLayout::class.java, subject.getParent()!!.viewClass())
        assertEquals(emptySet<String>(), subject.getParent()!!.styleClasses())
        // The FrameLayout has no parent of its own, so the chain ends after one step.
        assertNull(subject.getParent()!!.getParent())
    }
}
