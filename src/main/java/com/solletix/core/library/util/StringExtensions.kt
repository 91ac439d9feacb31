/*
 * Extension functions mapping empty strings to null and null back to empty strings.
 */
package com.solletix.core.library.util

object StringExtensions {
    fun String.nonEmptyOrNull(): String? {
        return if (isEmpty()) {
            null
        } else {
            this
        }
    }
    fun String?.emptyIfNull(): String {
        return this ?: ""
    }
}
