/*
 * Wraps Android permission and notification checks in static companion helpers. Two of them read
 * the current camera and fine location grants through ContextCompat. One asks
 * NotificationManagerCompat whether the app may post notifications. One starts a location
 * permission request from a Fragment, and the result comes back to that Fragment's permission
 * callback under the same request code.
 */
package com.solletix.core.library.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.LongDef
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 *  Methods here checks which permission user grants
 */
internal class UserPermissions {

    companion object {
        /**
         * Retention is SOURCE, so the annotation only guides lint on arguments and is gone at
         * runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        @LongDef(CAMERA, NONE, LOCATION)
        annotation class UserPermission

        /**
         * These values form the set that UserPermission names as allowed.
         */
        const val CAMERA: Long = 0
        const val NONE: Long = 3
        const val LOCATION: Long = 4
        /**
         * Passed back with the permission result, so the caller can match its own request.
         */
        const val LOCATION_PERMISSION_REQUEST_CODE: Int = 437
        const val REQUEST_PERMISSIONS_FOR_PROFILE_IMAGE_UPDATE: Int = 888

        /**
         * Only reads the current grant and never prompts; true only for PERMISSION_GRANTED.
         */
        fun isCameraPermissionGranted(context: Context): Boolean =
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED

        /**
         *  Check is notification are enabled for this app
         */
        fun isNotificationEnabled(context: Context): Boolean =
            NotificationManagerCompat.from(context.applicationContext).areNotificationsEnabled()

        /**
         *  Check is location permission is available
         */
        fun isLocationPermissionGranted(context: Context): Boolean =
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION

            ) == PackageManager.PERMISSION_GRANTED

        fun requestPermission(
            @UserPermission requestCode: Int,
            fragment: Fragment,
        ) {
            when (requestCode) {
                LOCATION_PERMISSION_REQUEST_CODE -> {
                    // Fine and coarse location are requested in one call, tagged with the same
                    // request code.
                    fragment.requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                        requestCode
                    )
                }

                else -> {
                    // Any other code, including REQUEST_PERMISSIONS_FOR_PROFILE_IMAGE_UPDATE,
                    // fails at runtime with a plain Exception.
                    throw Exception("Your requestCode is not supported")
                }
            }
        }
    }
}
