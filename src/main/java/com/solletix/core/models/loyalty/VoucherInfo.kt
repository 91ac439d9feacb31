package com.solletix.core.models.loyalty

/**
 * What a cart line shows of a voucher.
 */
interface VoucherInfo {
    val voucherId: String
    val title: String
    val description: String
}
