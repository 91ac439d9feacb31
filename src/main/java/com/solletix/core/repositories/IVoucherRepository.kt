package com.solletix.core.repositories

import com.solletix.core.models.loyalty.Voucher
import io.reactivex.rxjava3.core.Observable

/**
 * Where the customer's loyalty vouchers come from.
 */
interface IVoucherRepository {
    fun getVouchers(): Observable<List<Voucher>>
}
