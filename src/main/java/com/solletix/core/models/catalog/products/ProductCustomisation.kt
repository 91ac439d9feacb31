package com.solletix.core.models.catalog.products

/**
 * What the customer chose to personalise on a cart line, by field name.
 */
data class ProductCustomisation(val values: Map<String, String> = emptyMap())
