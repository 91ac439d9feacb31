package com.solletix.core.library.room.entities.cart

data class Condition(val type: String?, val remaining_amount: Double?)
