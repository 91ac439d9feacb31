package com.solletix.core.views

import android.view.View

/**
 * A view that its callers also treat as a plain [View] of type [T].
 */
interface Viewable<T : View> {
    fun asView(): T
}
