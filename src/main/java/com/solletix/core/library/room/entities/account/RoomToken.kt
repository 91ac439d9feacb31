/*
 * Stores token fields, all nullable, and turns them back into a Token only when the required
 * fields are present.
 */
package com.solletix.core.library.room.entities.account

import com.solletix.core.models.accounts.Token
import com.solletix.core.util.SystemUtilProvider

data class RoomToken(
    val accessToken: String?,
    val refreshToken: String?,
    val type: String?,
    val expiresAt: Long?,
    val lifeTimeMillis: Long?
) {
    fun getToken(): Token? {
        // Testing against listOf(null) amounts to a null check, so both assertions are safe here.
        // The refresh token, lifetime and expiry may still be null.
        return if (accessToken !in listOf(null) && type !in listOf(null)) {
            Token(
                accessToken!!,
                refreshToken,
                type!!,
                lifeTimeMillis,
                expiresAt,
                SystemUtilProvider.ANDROID
            )
        } else {
            null
        }
    }
}
