/*
 * Marks extensions of AnalyticsExtensionPoint; it declares no members.
 */
package com.solletix.core.extensions

import com.solletix.core.library.extensions.Extension

interface AnalyticsExtension : Extension<AnalyticsExtensionPoint>
