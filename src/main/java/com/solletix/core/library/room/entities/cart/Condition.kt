package com.solletix.core.library.room.entities.cart

data class Condition(val type: String?, val remaining_amount: Double?) {
    /** What is still missing to meet the condition (e.g. the amount to spend). */
    val remainingAmount: Double?
        get() = remaining_amount
}
