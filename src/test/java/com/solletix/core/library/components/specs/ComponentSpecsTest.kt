/*
 * Mounts component specs on real views under Robolectric and checks what the views show and which
 * events they report. Each spec creates its view. mount then binds the spec to that view, given
 * the previously mounted spec (null the first time) and the shared listener, which records every
 * event with its component id. State changes are tested by mounting a new spec on the same view.
 */
package com.solletix.core.library.components.specs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.view.ContextThemeWrapper
import android.widget.ImageView
import com.solletix.core.R
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.theming.selectors.Selector
import com.solletix.core.ui.Switch
import com.solletix.core.ui.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ComponentSpecsTest {

    /**
     * Wraps the app in a Material Components theme, which Material widgets need in order to
     * inflate.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )
    private val events = mutableListOf<Pair<String?, ComponentEvent>>()
    private val listener = Component.EventListener { id, event -> events.add(id to event); true }

    @Test
    fun switchReportsTogglesAndIsOffWhileNotInteractive() {
        val first = SwitchComponent.create("terms", initialValue = true)
        val view = first.createView(context) as Switch
        first.mount(view, null, listener)
        assertTrue(view.isChecked)

        // A click turns the checked switch off and reports false under the id "terms".
        view.performClick()
        assertEquals(listOf<Pair<String?, ComponentEvent>>("terms" to ComponentEvent.OnValueChange(false)), events)

        val locked = SwitchComponent.create("terms", initialValue = true, interactive = false)
        // With interactive false the switch is shown off and disabled, and currentStateInEvents
        // reports false rather than the initial true.
        locked.mount(view, first, listener)
        assertFalse(view.isChecked)
        assertFalse(view.isEnabled)
        assertEquals(ComponentEvent.OnValueChange(false), locked.currentStateInEvents().single())

        // Re-enabled: the initial value comes back.
        val unlocked = SwitchComponent.create("terms", initialValue = true)
        unlocked.mount(view, locked, listener)
        assertTrue(view.isChecked)
        // The old spec's listener is gone: one event per change.
        events.clear()
        // toggle returns the new value: false, because the remount just restored true.
        assertFalse(unlocked.toggle())
        assertEquals(1, events.size)
    }

    @Test
    fun aToolbarLogoGivenWithoutAnAlphaShows() {
        val spec = ToolbarLogoComponent("toolbar", logo = ColorDrawable(Color.BLACK))
        val view = spec.createView(context)
        spec.mount(view, null, listener)
        // A logo given without an alpha must be fully opaque.
        assertEquals(1f, view.findViewById<ImageView>(R.id.toolbar_logo).alpha)
    }

    @Test
    fun textInputShowsOnlyServerErrorsAndReportsText() {
        val selector = { c: android.content.Context -> Selector.Builder.sel().c().build() }
        val password = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // With the bare ValidationError object the field is in error but has no message of its
        // own.
        val spec = TextInputComponent.create("password", "Password", password, ValidationError, null, ComponentLayout.LINE, selector)
        val view = spec.createView(context) as TextInputLayout
        spec.mount(view, null, listener)
        // The password input type must give the layout an end icon.
        assertEquals(1, view.endIconMode)
        assertEquals("Password", view.hint)
        assertTrue(view.isErrorEnabled)
        assertEquals(" ", view.error.toString()) // in error, with no message of its own

        val serverError = ValidationError.ServerSideValidationError(listOf("Too short"))
        val next = TextInputComponent.create("password", "Password", password, serverError, null, ComponentLayout.LINE, selector)
        next.mount(view, spec, listener)
        // Remounting with a server error replaces the blank error with its message.
        assertEquals("Too short", view.error.toString())

        // Typing into the edit text reports the text under the component id, and stateInEvents
        // then returns that same value.
        view.editText!!.setText("secret")
        assertEquals("password" to ComponentEvent.OnValueChange("secret"), events.last())
        assertEquals(ComponentEvent.OnValueChange("secret"), next.stateInEvents()!!.single())
    }
}
