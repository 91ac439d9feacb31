package com.solletix.core.library.room.entities.cart

/**
 * The cart as the user builds it on the device. serverStatePrimaryKey points at the latest
 * CartServerState row, eTag is the version the server last reported.
 */
data class CartLocalState(
    val identifier: String,
    val serverStatePrimaryKey: Long? = null,
    val eTag: String? = null
)
