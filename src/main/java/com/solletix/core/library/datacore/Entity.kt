package com.solletix.core.library.datacore

/**
 * Anything that can be kept in [DataCore], addressed by its identifier.
 */
interface Entity<P> {
    val identifier: Identifier<in P>?
}
