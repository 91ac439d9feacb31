/*
 * Checks that SecureFragment sets FLAG_SECURE on the activity window only while a fragment whose
 * isSecure returns true is resumed. A fragment that keeps the base answer leaves the flag clear,
 * and pausing the activity clears it again.
 */
package com.solletix.core.fragments

import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecureFragmentTest {
    class PaymentFragment : SecureFragment() {
        override fun isSecure() = true
    }

    /**
     * Keeps SecureFragment's own isSecure.
     */
    class PlainFragment : SecureFragment()

    /**
     * Masks out every other window flag, so the result is either 0 or FLAG_SECURE.
     */
    private fun secureFlag(activity: FragmentActivity) =
        activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE

    @Test
    fun windowIsSecuredOnlyWhileASecureFragmentIsResumed() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()

        // Fragments are added by tag without a container; the test needs no view from them.
        activity.supportFragmentManager.beginTransaction().add(PlainFragment(), "plain").commitNow()
        assertEquals(0, secureFlag(activity))

        activity.supportFragmentManager.beginTransaction().add(PaymentFragment(), "payment").commitNow()
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, secureFlag(activity))

        // Pausing takes the fragments out of the resumed state.
        controller.pause()
        assertEquals(0, secureFlag(activity))
    }
}
