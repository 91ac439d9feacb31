/*
 * Builds the social login section from two button states, hosts it in a real ComponentHostView and
 * checks the views that result. It expects a two-column grid of LoaderButtons in input order, a
 * loading button without its label, a ChildMap entry under each button id, and clicks reported as
 * SSO method ids. The section builder fills the ChildMap it is given, which is how the test finds
 * the spec of each button.
 */
package com.solletix.core.viewmodels.accounts

import android.widget.GridLayout
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.library.components.ChildMap
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.views.ComponentHostView
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.models.accounts.SsoMethod
import com.solletix.core.ui.LoaderButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SocialLoginComponentTest {

    @Test
    fun sectionShowsOneButtonPerMethodInTwoColumnsAndReportsClicksBySpecId() {
        val app = RuntimeEnvironment.getApplication()
        val resources = AndroidResources(app, DenhamStoreTheme(app.resources.displayMetrics, app))
        val m = ChildMap()
        val section = SocialLoginComponent.createSocialLoginSection(m, resources, listOf(
            SocialLoginViewModel.LoginButtonState(SsoMethod.facebook, LoaderButton.ResultInfo.UNKNOWN),
            SocialLoginViewModel.LoginButtonState(SsoMethod.google, LoaderButton.ResultInfo.LOADING)
        ))
        val host = ComponentHostView<Component<*, *>>(app)
        host.setComponent(section)
        // clicks() is subscribed before any click so both clicks below are captured.
        val clicks = SocialLoginComponent.clicks(host).test()

        // The section's root view is the host's first child, and the buttons in the grid follow
        // the order of the states list.
        val grid = host.getChildAt(0) as GridLayout
        assertEquals(2, grid.columnCount)
        val facebook = grid.getChildAt(0) as LoaderButton
        val google = grid.getChildAt(1) as LoaderButton
        // A button in the UNKNOWN state shows its method's title.
        assertEquals(app.getString(SsoMethod.facebook.title), facebook.text.toString())
        // A loading button shows its spinner and no label.
        assertEquals("", google.text.toString())
        assertEquals(LoaderButton.ResultInfo.LOADING, google.resultInfo)
        // assertSame checks that the map holds the very spec used as the section's second child.
        assertSame(m[SocialLoginComponent.buttonId(SsoMethod.google.id)], section.getChildren()!![1])

        // Clicking in the reverse of the layout order shows that clicks come out in the order they
        // happen, each as a method id and not a position.
        google.performClick()
        facebook.performClick()
        clicks.assertValues(SsoMethod.google.id, SsoMethod.facebook.id)
    }
}
