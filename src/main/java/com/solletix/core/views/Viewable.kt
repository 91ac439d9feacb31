package com.solletix.core.views

import android.view.View

/**
 * A view, or a holder of one, that can hand out the view it shows.
 */
interface Viewable<V : View> {
    fun asView(): V
}
