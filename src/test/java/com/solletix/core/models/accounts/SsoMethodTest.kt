/*
 * Checks lookup of SSO methods by id: getMethod returns the shared instance for an exact id, with
 * its title and icon resources. It returns null for an id differing only in letter case, or for an
 * empty id.
 */
package com.solletix.core.models.accounts

import com.solletix.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SsoMethodTest {
    @Test
    fun methodsAreFoundByTheirExactId() {
        assertSame(SsoMethod.google, SsoMethod.getMethod("google"))
        assertEquals(R.string.accounts_creation_login_button, SsoMethod.getMethod("hs_account_login")!!.title)
        assertEquals(0, SsoMethod.getMethod("hs_account_creation")!!.iconRes)
        assertNull(SsoMethod.getMethod("Google"))
        assertNull(SsoMethod.getMethod(""))
    }
}
