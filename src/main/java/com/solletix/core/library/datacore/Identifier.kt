package com.solletix.core.library.datacore

/**
 * Key of an [Entity] in [DataCore]. Two identifiers that are equal address the same entity.
 */
interface Identifier<P>
