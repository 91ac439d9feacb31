package com.solletix.core.models.orders

/**
 * A chosen variation of an ordered product, e.g. name "Size" and value "M".
 */
data class ConfigurationOption(val name: String?, val value: String?)
