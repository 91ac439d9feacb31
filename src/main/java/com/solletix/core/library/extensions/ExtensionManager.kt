package com.solletix.core.library.extensions

import javax.inject.Inject

/**
 * Loads the extensions the provider gives for one extension point, installs them into it, and
 * asks them for results.
 */
class ExtensionManager<P : ExtensionPoint, E : Extension<P>> @Inject constructor(
    private val extensionProvider: ExtensionProvider
) {

    private val extensions = mutableListOf<E>()

    /**
     * Replaces the loaded extensions by those the provider gives for this point, and installs each
     * into the point, in the provider's order.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadExtensions(extensionPoint: P) {
        extensions.clear()
        extensionProvider.getExtensions(extensionPoint).forEach { extension ->
            val typed = extension as E
            typed.install(extensionPoint)
            extensions.add(typed)
        }
    }

    /**
     * Calls f on every loaded extension, in order, and returns the non-null results.
     */
    fun <R> callResult(f: (E) -> R?): List<R> = extensions.mapNotNull(f)

    /**
     * Calls f on every loaded extension, in order.
     */
    fun call(f: (E) -> Unit) {
        extensions.forEach(f)
    }

    fun extensionsSize(): Int = extensions.size
}
