/*
 * Checks UserPermissions against Robolectric's shadow application, whose grants add up across
 * calls within one test. Location counts as granted only once fine location is held, camera stays
 * denied, and a request code with no handling must throw.
 */
package com.solletix.core.library.util

import android.Manifest
import androidx.fragment.app.Fragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserPermissionsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun locationCountsOnlyWithFineGrant() {
        // Coarse location is granted first, so the false result shows it alone is not enough.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertFalse(UserPermissions.isLocationPermissionGranted(app))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(UserPermissions.isLocationPermissionGranted(app))
        assertFalse(UserPermissions.isCameraPermissionGranted(app))
    }

    @Test(expected = Exception::class)
    fun unsupportedRequestCodeThrows() {
        UserPermissions.requestPermission(UserPermissions.REQUEST_PERMISSIONS_FOR_PROFILE_IMAGE_UPDATE, Fragment())
    }
}
