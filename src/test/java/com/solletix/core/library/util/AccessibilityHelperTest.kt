/*
 * Checks how AccessibilityHelper builds content descriptions: a name followed by a state, and
 * prices in one or two forms. Resources is an interface here, so the test backs it with a dynamic
 * proxy that forwards string look-ups to the app's real strings.
 */
package com.solletix.core.library.util

import android.view.View
import com.solletix.core.R
import com.solletix.core.library.resources.Resources
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AccessibilityHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Answers the string look-ups from the app's Android resources. */
    private val resources = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Resources::class.java)) { _, method, args ->
        when {
            method.name == "getString" && args.size == 1 -> app.getString(args[0] as Int)
            // The second overload receives its format arguments as one array, which is spread back
            // into the Android call; any other method throws, so an unexpected look-up fails the
            // test.
            method.name == "getString" -> app.getString(args[0] as Int, *(args[1] as Array<*>))
            else -> throw UnsupportedOperationException(method.name)
        }
    } as Resources

    @Test
    fun stateIsAppendedToTheComponentName() {
        val name = R.string.content_description_button_checked
        // The expected text is the name and the state string joined by one space.
        assertEquals(
            "${app.getString(name)} ${app.getString(R.string.content_description_button_not_checked)}",
            AccessibilityHelper.contentDescriptionWithState(resources, name, AccessibilityHelper.State.NOT_CHECKED)
        )
    }

    @Test
    fun priceDescriptionDependsOnWhetherPricesDiffer() {
        val view = View(app)
        AccessibilityHelper.formatPriceForAccessibility(view, resources, "EUR", "10", "10")
        // Equal prices give only the effective price, written as the amount, a space and the
        // currency code.
        assertEquals(app.getString(R.string.content_description_effective_price, "10 EUR"), view.contentDescription)

        AccessibilityHelper.formatPriceForAccessibility(view, resources, "EUR", "8", "10")
        assertEquals(app.getString(R.string.content_description_effective_and_orginal_price, "8 EUR", "10 EUR"), view.contentDescription)

        AccessibilityHelper.formatPriceForAccessibility(view, resources, "EUR", "8", null)
        assertEquals(app.getString(R.string.content_description_effective_and_orginal_price, "8 EUR", "10 EUR"), view.contentDescription)
    }
}
