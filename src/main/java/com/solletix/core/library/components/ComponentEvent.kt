package com.solletix.core.library.components

import com.jakewharton.rxbinding4.widget.TextViewEditorActionEvent

/**
 * Something that happened on a mounted component's view, reported to the component's host.
 */
sealed class ComponentEvent {
    /** The value shown by the view changed (a Boolean for switches, a String for inputs, null when empty). */
    data class OnValueChange(val value: Any?) : ComponentEvent()

    data class OnFocusChange(val hasFocus: Boolean) : ComponentEvent()

    data class OnEditorAction(val event: TextViewEditorActionEvent) : ComponentEvent() {
        val actionId: Int
            get() = event.actionId
    }

    object OnClick : ComponentEvent()
}
