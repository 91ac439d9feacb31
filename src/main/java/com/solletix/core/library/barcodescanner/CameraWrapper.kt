package com.solletix.core.library.barcodescanner

import android.content.Context
import android.content.pm.PackageManager

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The one camera of the device, shared by the barcode scanner screens: at most one user holds it
 * at a time. The hardware itself is not driven here (plain stand-in where it reaches the device):
 * opening records the holder, releasing frees it.
 */
@Singleton
class CameraWrapper @Inject constructor() {

    private var holder: Any? = null

    val isOpen: Boolean
        @Synchronized get() = holder != null

    /**
     * Whether the device reports any camera.
     */
    fun hasCamera(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

    /**
     * Takes the camera for [owner]. False when another owner holds it; true again for the owner
     * that already holds it.
     */
    @Synchronized
    fun open(owner: Any): Boolean {
        if (holder != null && holder !== owner) return false
        holder = owner
        return true
    }

    /**
     * Frees the camera if [owner] holds it; a release by anyone else changes nothing.
     */
    @Synchronized
    fun release(owner: Any) {
        if (holder === owner) holder = null
    }
}
