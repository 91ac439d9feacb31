package com.solletix.core.models.loyalty

data class Voucher(val id: String, val title: String, val description: String)
