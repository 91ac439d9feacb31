package com.solletix.core.library.room.entities.cart

/**
 * One chosen value of a configurable attribute (for example a size) of a cart line.
 */
data class ConfigurationEntry(val attributeId: String, val attributeValueId: String)
