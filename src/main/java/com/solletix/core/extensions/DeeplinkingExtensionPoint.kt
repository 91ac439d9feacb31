package com.solletix.core.extensions

import android.content.Context
import com.solletix.core.library.extensions.ExtensionPoint

/**
 * Where deep-linking services hook in: they turn an incoming intent into an app deep link.
 */
interface DeeplinkingExtensionPoint : ExtensionPoint {
    val context: Context
}
