package com.solletix.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

/**
 * The app's on/off switch. It takes several checked-change listeners, and can be made
 * non-interactive (it then ignores touches and cannot be focused or clicked).
 */
open class Switch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    private val listeners = mutableListOf<CompoundButton.OnCheckedChangeListener>()

    init {
        super.setOnCheckedChangeListener { button, isChecked ->
            listeners.toList().forEach { it.onCheckedChanged(button, isChecked) }
        }
    }

    fun addOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        listeners.add(listener)
    }

    fun removeOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        listeners.remove(listener)
    }

    fun setInteractive(interactive: Boolean) {
        isClickable = interactive
        isFocusable = interactive
        isEnabled = interactive
    }
}
