/*
 * Checks that ComponentHostView keeps one child view across component updates and turns the
 * switch's changes into a value stream for the given component id.
 */
package com.solletix.core.library.components.views

import com.solletix.core.ui.Switch
import org.robolectric.RuntimeEnvironment
import com.solletix.core.library.components.specs.SwitchComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComponentHostViewTest {

    @Test
    fun mountsTheTreeOnTheSameViewAndReportsItsEventsById() {
        val host = ComponentHostView<SwitchComponent>(RuntimeEnvironment.getApplication())
        host.setComponent(SwitchComponent.create("terms", initialValue = false, interactive = true))
        val view = host.getChildAt(0) as Switch

        // The subscriber gets false at once, before any toggle, and then one value per change.
        val values = host.valueChanges(true, "terms").test()
        view.isChecked = true

        val next = SwitchComponent.create("terms", initialValue = false, interactive = true)
        // Setting a new tree must not replace the view or drop the subscription: the later toggle
        // below still arrives.
        host.setComponent(next)
        // A newer tree of the same view class keeps the view, so the user's toggle stays.
        assertSame(view, host.getChildAt(0))
        assertSame(next, host.component())
        view.isChecked = false

        // One value at subscription, then one per toggle: initial false, true, and false after
        // setComponent.
        values.assertValues(false, true, false)
        assertEquals(1, host.childCount)
    }
}
