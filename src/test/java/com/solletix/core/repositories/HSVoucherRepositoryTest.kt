/*
 * Checks that the voucher repository reads the customer's vouchers through the datasource from the
 * loyalty vouchers path.
 */
package com.solletix.core.repositories

import com.solletix.core.library.datasources.VouchersDatasource
import com.solletix.core.models.loyalty.Voucher
import com.solletix.core.util.SystemUtilProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HSVoucherRepositoryTest {

    @Test
    fun theCustomersVouchersAreReadFromTheLoyaltyVouchersPath() {
        // The second voucher has an empty description and a null barcode, edge cases that the
        // expected list keeps as they are.
        val api = TestApi("", byPath = mapOf("/v4/loyalty/vouchers" to (200 to
            """[{"id": "v1", "title": "Ten off", "description": "On your next order", "barcode": "123"},
                {"id": "v2", "title": "Free socks", "description": "", "barcode": null}]""")))
        // The repository is used through its interface, over a datasource built on the fake API
        // service.
        val repository: IVoucherRepository = HSVoucherRepository(VouchersDatasource(api.apiService, SystemUtilProvider.ANDROID))

        val vouchers = repository.getVouchers().blockingFirst()

        assertEquals(listOf(Voucher("v1", "Ten off", "On your next order", "123"), Voucher("v2", "Free socks", "", null)), vouchers)
        // The last request made is to the vouchers path.
        assertEquals("/v4/loyalty/vouchers", api.paths.last())
    }
}
