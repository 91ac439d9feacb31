package com.solletix.core.repositories

import com.solletix.core.library.datasources.VouchersDatasource
import com.solletix.core.models.loyalty.Voucher
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * The vouchers of the loyalty programme, read through the vouchers datasource.
 */
class HSVoucherRepository @Inject constructor(
    private val vouchersDatasource: VouchersDatasource
) : IVoucherRepository {

    override fun getVouchers(): Observable<List<Voucher>> = vouchersDatasource.getVouchers()
}
