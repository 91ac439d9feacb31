package com.solletix.core.library.util

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * The fragment's arguments, or an empty bundle when it was created without any.
 */
val Fragment.argumentsOrEmpty: Bundle
    get() = arguments ?: Bundle()

/**
 * [argumentsOrEmpty] in the form of a call (the JVM name differs from the property's getter).
 */
@JvmName("argumentsOrEmptyOf")
fun Fragment.getArgumentsOrEmpty(): Bundle = argumentsOrEmpty
