package com.solletix.core.extensions.forms

import com.solletix.core.library.forms.Form

/**
 * Keys like "__custom__vat" become "vat". Returns null rather than an empty map when nothing
 * matches.
 */
fun Form<*>.State.rawCustom(): Map<String, Any>? {
    val filteredMap = this.rawValues.filterKeys { it.startsWith("__custom__") }
    val mappedMap = filteredMap.mapKeys { entry ->
        val key = entry.key
        val startIndex = "__custom__".length
        key.substring(startIndex)
    }
    return when (mappedMap.isEmpty()) {
        true -> null
        false -> mappedMap
    }
}
