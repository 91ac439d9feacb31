package com.solletix.core.library.reactive.bindings

import android.view.View
import java.util.ArrayList

/**
 * Since Android only allows a single focus listener and there could be several bindings on the same view,
 * we chain them together with this listener
 */
class CompositeOnFocusChangeListener : View.OnFocusChangeListener {
    private val listeners = ArrayList<View.OnFocusChangeListener>()

    fun addOnFocusChangeListener(listener: View.OnFocusChangeListener) {
        listeners.add(listener)
    }

    fun removeOnFocusChangeListener(listener: View.OnFocusChangeListener) {
        // Unlike the click variant, removing an unknown or already removed listener throws.
        if (!listeners.remove(listener)) {
            throw IllegalStateException("Tried to remove listener $listener, but it wasn't found")
        }
    }

    /**
     * Callbacks must not add or remove listeners during this loop, or the ArrayList iterator
     * throws ConcurrentModificationException.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        for (listener in listeners) {
            listener.onFocusChange(v, hasFocus)
        }
    }
}
