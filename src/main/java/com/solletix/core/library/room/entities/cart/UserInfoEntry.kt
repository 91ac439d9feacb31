/*
 * Pairs a string key with an optional string value for user info.
 */
package com.solletix.core.library.room.entities.cart

data class UserInfoEntry(

        val key: String,

        val value: String?

)
