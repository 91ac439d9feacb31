package com.solletix.core.library.forms

import android.view.View
import com.solletix.core.library.components.specs.Component

/**
 * A component that edits one form value of type T; its value changes arrive as
 * ComponentEvent.OnValueChange events.
 */
interface FormFieldComponent<S : Component<S, V>, V : View, T>
