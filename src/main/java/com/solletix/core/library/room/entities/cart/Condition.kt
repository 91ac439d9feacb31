package com.solletix.core.library.room.entities.cart

/**
 * What is still missing to qualify, e.g. type "amount" with the remaining amount.
 */
data class Condition(val type: String?, val remaining_amount: Double?)
