package com.solletix.core.library.datacore

/**
 * A [TypedIdentifier] whose value is a string, e.g. a product id.
 */
open class StringIdentifier<T>(type: Class<T>, val stringValue: String) : TypedIdentifier<T>(type, stringValue)
