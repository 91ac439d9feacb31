/*
 * Holds a voucher's title and description in the local voucher row's own columns. Adapter presents
 * that copy together with a local row as VoucherInfo.
 */
package com.solletix.core.library.room.entities.cart

import com.solletix.core.models.loyalty.Voucher
import com.solletix.core.models.loyalty.VoucherInfo

data class VoucherInfoCache (
    val title: String,
    val description: String
) {

        companion object {
            @JvmStatic
            fun create(voucher: Voucher) =
                VoucherInfoCache(
                    title = voucher.title,
                    description = voucher.description
                )

            /**
             * voucherId comes from localState, while title and description come from cache, which
             * may differ from localState's own voucherInfoCache.
             */
            class Adapter(val cache: VoucherInfoCache, val localState: VoucherCartItemLocalState): VoucherInfo {
                override val voucherId: String
                    get() = localState.voucherId
                override val title: String
                    get() = cache.title

                override val description: String
                    get() = cache.description
            }
        }


}
