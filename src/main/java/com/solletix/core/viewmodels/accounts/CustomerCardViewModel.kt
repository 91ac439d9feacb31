package com.solletix.core.viewmodels.accounts

import android.graphics.Bitmap
import com.solletix.core.R
import com.solletix.core.library.accounts.BarcodeGenerator
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.models.accounts.Account
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/**
 * The customer's loyalty card: its membership barcode (drawn off the main thread), the code as
 * text and the membership level line.
 */
class CustomerCardViewModel(
    private val resources: Resources,
    val storeTheme: StoreTheme,
    private val crashReporter: CrashReporter,
    private val computationScheduler: Scheduler,
    private val mainThreadScheduler: Scheduler
) {

    /** Whether the account has a card to show: a membership barcode of a signed-in customer. */
    fun hasCard(account: Account): Boolean = !account.isGuest && !account.membershipBarcode.isNullOrEmpty()

    /**
     * The barcode of the account's membership card at the encoding's default size; empty when the
     * account has no code or the encoding is unknown, and when drawing fails (reported).
     */
    fun barcodeImage(account: Account): Observable<Optional<Bitmap>> {
        val details = BarcodeGenerator.MembershipCardDetails(account.membershipBarcode, account.membershipBarcodeType)
        return Observable.fromCallable { Optional.ofNullable(BarcodeGenerator.encodeAsBitmap(details, details.defaultWidth, details.defaultHeight)) }
            .subscribeOn(computationScheduler)
            .observeOn(mainThreadScheduler)
            .onErrorReturn {
                crashReporter.reportNonFatal(it)
                Optional.empty()
            }
    }

    /** The code printed under the barcode. */
    fun barcodeText(account: Account): String? = account.membershipBarcode

    /** The membership level line; empty without a level. */
    fun membershipLevelText(account: Account): Optional<String> =
        Optional.ofNullable(account.loyalty?.getMembershipLevel()?.let { resources.getString(R.string.loyalty_info_level_format, it.title) })

    val title: String
        get() = resources.getString(R.string.customer_card_title)
}
