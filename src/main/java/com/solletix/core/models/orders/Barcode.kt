package com.solletix.core.models.orders

/**
 * Barcode of an order; type is the encoding (e.g. "qr", "code128").
 */
data class Barcode(val type: String?, val value: String?)
