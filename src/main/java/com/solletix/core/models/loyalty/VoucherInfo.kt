package com.solletix.core.models.loyalty

interface VoucherInfo {
    val voucherId: String
    val title: String
    val description: String
}
