package com.solletix.core.library.datasources

import com.solletix.core.library.api.ApiService
import com.solletix.core.models.loyalty.Voucher
import com.solletix.core.util.SystemUtilProvider
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * The loyalty vouchers of the current session's customer, as the API gives them.
 */
class VouchersDatasource @Inject constructor(
    private val apiService: ApiService,
    private val systemUtilProvider: SystemUtilProvider
) {

    fun getVouchers(): Observable<List<Voucher>> = apiService.session.vouchers
}
