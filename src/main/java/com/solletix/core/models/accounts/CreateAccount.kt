package com.solletix.core.models.accounts

/**
 * A new account as the account creation form collects it; [custom] holds the values of fields
 * that store extensions added (without their "__custom__" prefix), or null when there are none.
 */
data class CreateAccount(
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val marketingOptIn: Boolean,
    val custom: Map<String, Any>?
)
