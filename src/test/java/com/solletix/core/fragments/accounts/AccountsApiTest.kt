/*
 * Robolectric tests that drive the main activity's account tab against a LocalApi whose canned
 * answers are keyed by path. Each test registers its answers, opens the login screen through
 * loginScreen, fills fields found by their hint and taps views found by their text. It then checks
 * both the requests the API recorded (paths, bodies and headers) and what the screen shows. The
 * tests use a key beginning with "!" where they expect that call to be refused.
 */
package com.solletix.core.fragments.accounts

import android.widget.Spinner
import com.google.android.material.textfield.TextInputLayout
import com.solletix.core.R
import com.solletix.core.activities.MainActivity
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.util.LocalApi
import com.solletix.core.util.LocalApi.Companion.findShown
import com.solletix.core.util.LocalApi.Companion.findShownText
import com.solletix.core.util.LocalApi.Companion.idle
import com.solletix.core.util.LocalApi.Companion.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The account tab's forms, answered by the API. */
@RunWith(RobolectricTestRunner::class)
class AccountsApiTest {

    /**
     * True only when every given text is found shown under the window's decor view; with no texts
     * it is true.
     */
    private fun MainActivity.shows(vararg texts: String) = texts.all { window.decorView.findShownText(it) != null }

    private fun MainActivity.tap(text: String) = window.decorView.tap(text)

    /**
     * Matches the hint exactly and throws if no such TextInputLayout is shown.
     */
    private fun MainActivity.field(hint: String) = window.decorView.findShown { (it as? TextInputLayout)?.hint == hint } as TextInputLayout

    /**
     * The layout must wrap an edit text, or the !! throws.
     */
    private fun MainActivity.type(hint: String, text: String) = field(hint).editText!!.setText(text)

    /** The login screen, from the account tab. */
    private fun LocalApi.loginScreen(): MainActivity = launch().apply {
        tap("Account")
        // This tap only opens the login screen; in the tests, the next tap on "Log in" submits the
        // form.
        tap("Log in")
    }

    @Test
    fun aCustomerLogsInAndTheAccountPageShowsItsMembership() {
        // The token answer's type and access token are expected to come back joined as "Bearer
        // t-1" on the later loyalty request.
        val api = LocalApi("token" to """{"access_token": "t-1", "token_type": "Bearer", "expires_in": 3600}""",
            "account/loyalty" to """{"points_balance": 120, "membership_level": {"id": "g", "title": "Gold"}}""")
        val activity = api.loginScreen()
        activity.type("Email address", "ann@example.org")
        activity.type("Password", "secret")
        activity.tap("Log in")

        // paths and bodies are read as parallel lists, so the index of the token path also selects
        // its body.
        val token = api.paths.indexOfFirst { it.endsWith("/token") }
        assertEquals("""{"email":"ann@example.org","password":"secret"}""", api.bodies[token])
        // Uses the last loyalty request, so the latest call must carry the token.
        assertEquals("Bearer t-1", api.requests.last { it.url.encodedPath.endsWith("account/loyalty") }.header("Authorization"))
        assertTrue(activity.shows("ann@example.org", "Membership: Gold", "120 points", "Log out"))
    }

    @Test
    fun aSignedInCustomerOpensAnOrderFromMyOrders() {
        val api = LocalApi("token" to """{"access_token": "t-1", "token_type": "Bearer", "expires_in": 3600}""",
            "orders" to JsonSamples.text("orders.json"), "orders/o1" to JsonSamples.text("order_detail.json"))
        val activity = api.loginScreen()
        activity.type("Email address", "ann@example.org")
        activity.type("Password", "secret")
        activity.tap("Log in")
        activity.tap("My orders")
        activity.tap("Order 1001")

        // The order detail loads asynchronously, so the check is retried through eventually rather
        // than asserted once.
        assertTrue(LocalApi.eventually { activity.shows("Delivered", "Ann", "Amsterdam") })
    }

    @Test
    fun aStatusChosenInMyOrdersStaysWhenMoreOrdersLoad() {
        val api = LocalApi("token" to """{"access_token": "t-1", "token_type": "Bearer", "expires_in": 3600}""",
            "orders" to JsonSamples.text("orders.json"))
        val activity = api.loginScreen()
        activity.type("Email address", "ann@example.org")
        activity.type("Password", "secret")
        activity.tap("Log in")
        activity.tap("My orders")
        val picker = activity.window.decorView.findShown { it is Spinner } as Spinner
        picker.setSelection(1) // "Ready for pick up", as the customer picks it
        // Idling lets the status filter apply before order 1002 is expected to be hidden.
        idle()
        assertFalse(activity.shows("Order 1002"))

        // The next page holds only a cancelled order 1003. It must stay hidden and order 1001 must
        // remain, which shows that the chosen status still filters newly loaded orders and that
        // the picker keeps its selection.
        api.answers["orders"] = """{"orders": [{"id": "o3", "number": "1003", "creation_date": "2024-05-03", "status": "cancelled"}]}"""
        activity.tap("Show more orders")
        assertTrue(activity.shows("Order 1001"))
        assertFalse(activity.shows("Order 1002") || activity.shows("Order 1003"))
        assertEquals("Ready for pick up", picker.selectedItem)
    }

    @Test
    fun aRefusedLoginIsToldAndAnInvalidAddressIsMarked() {
        // Only a refused token answer is registered.
        val api = LocalApi("!token" to "{}")
        val activity = api.loginScreen()
        // An address without "@" is rejected before any request is made. Only the email field gets
        // an error, and no token call is recorded.
        activity.type("Email address", "ann")
        activity.type("Password", "secret")
        activity.tap("Log in")
        assertNotNull(activity.field("Email address").error)
        assertNull(activity.field("Password").error)
        assertTrue(api.paths.none { it.endsWith("/token") })

        // A valid address clears the error and reaches the refused token call, which shows the
        // failure toast and leaves the recovery link visible.
        activity.type("Email address", "ann@example.org")
        activity.tap("Log in")
        assertNull(activity.field("Email address").error)
        assertEquals(activity.getString(R.string.accounts_login_failed), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.shows("Forgot your password?"))
    }

    @Test
    fun aForgottenPasswordIsRecoveredByMail() {
        val api = LocalApi("account/reset" to "{}")
        val activity = api.loginScreen()
        activity.tap("Forgot your password?")
        activity.type("Email address", "ann@example.org")
        activity.tap("Send link")

        // The reset request body carries only the email.
        assertEquals("""{"email":"ann@example.org"}""", api.bodies[api.paths.indexOfFirst { it.endsWith("account/reset") }])
        assertEquals(activity.getString(R.string.accounts_password_recovery_sent), ShadowToast.getTextOfLatestToast())
    }
}
