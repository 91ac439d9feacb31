package com.solletix.core.extensions.forms

import com.solletix.core.library.extensions.Extension

/**
 * A store extension of a form.
 */
interface FormExtension<T : FormExtensionPoint> : Extension<T>
