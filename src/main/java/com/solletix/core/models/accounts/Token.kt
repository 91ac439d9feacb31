package com.solletix.core.models.accounts

import com.solletix.core.util.SystemUtilProvider

/**
 * An access token. When no expiry time is given it is derived from the lifetime, counted from
 * the moment the token is created.
 */
class Token(
    val accessToken: String,
    val refreshToken: String?,
    val type: String,
    val lifeTimeMillis: Long?,
    expiresAt: Long?,
    systemUtilProvider: SystemUtilProvider
) {
    val expiresAt: Long? = expiresAt ?: lifeTimeMillis?.let { systemUtilProvider.currentTimeMillis() + it }
}
