package com.solletix.core.extensions.forms

import com.solletix.core.library.extensions.Extension

/**
 * Changes a form: install receives the form's extension point.
 */
interface FormExtension<T : FormExtensionPoint> : Extension<T> {

    /**
     * An input field an extension adds: its title, hint and Android input type.
     */
    data class Item(val title: String, val hint: String?, val inputType: Int)
}
