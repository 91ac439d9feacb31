/*
 * Fans one click out to several listeners, calling each one in the order it was added. Removing a
 * listener that was never added does nothing.
 */
package com.solletix.core.library.reactive.bindings

import android.view.View
import java.util.ArrayList

class CompositeOnClickListener : View.OnClickListener {

    private val listeners = ArrayList<View.OnClickListener>()

    fun addOnClickListener(listener: View.OnClickListener) {
        listeners.add(listener)
    }

    fun removeOnClickListener(listener: View.OnClickListener) {
        listeners.remove(listener)
    }

    override fun onClick(v: View) {
        for (listener in listeners) {
            listener.onClick(v)
        }
    }
}
