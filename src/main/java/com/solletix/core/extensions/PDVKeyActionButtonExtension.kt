package com.solletix.core.extensions

import com.solletix.core.library.extensions.Extension
import com.solletix.core.library.productdetail.description.PDVKeyActionButtons

/**
 * Adds key action buttons; install (declared in Java by Extension) is called before getItems.
 */
interface PDVKeyActionButtonExtension : Extension<PDVKeyActionButtonExtensionPoint> {
    fun getItems(): List<PDVKeyActionButtons.Item>
}
