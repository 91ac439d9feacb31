/*
 * Checks that CustomerCardViewModel draws a membership barcode for a symbology it supports and
 * yields an empty Optional, with no error reported, for one it does not draw. The error handler
 * collects into a list instead of rethrowing, so the test can assert that nothing was reported.
 */
package com.solletix.core.viewmodels.accounts

import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.library.room.entities.account.RoomAccount
import com.solletix.core.models.accounts.Account
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomerCardViewModelTest {

    @Test
    fun cardDrawsTheMembershipBarcodeAndGivesNoneForAnUnknownEncoding() {
        val app = RuntimeEnvironment.getApplication()
        val theme = DenhamStoreTheme(app.resources.displayMetrics, app)
        val reported = mutableListOf<Throwable>()
        // The two schedulers are trampolines, so blockingFirst returns the drawn image without
        // waiting on other threads.
        val vm = CustomerCardViewModel(AndroidResources(app, theme), theme, { reported += it }, Schedulers.trampoline(), Schedulers.trampoline())
        val member = RoomAccount.createAccountStub(Account.AccountId("nl", "ann"))
            .updateMembershipBarCode("123456789")
            .updateMembershipBarCodeType("code128")

        val barcode = vm.barcodeImage(member).blockingFirst()
        assertTrue(barcode.isPresent)
        // The image is expected to be 264 dp wide, converted to pixels for the test display.
        assertEquals(ViewUtils.dpToPx(264f), barcode.get().width)
        assertEquals("123456789", vm.barcodeText(member))
        assertTrue(vm.hasCard(member))

        // Only the type changes here, so the empty result comes from the encoding alone.
        val unknown = member.updateMembershipBarCodeType("ean13")
        assertFalse(vm.barcodeImage(unknown).blockingFirst().isPresent)
        // An unsupported type is handled as no image, not as an error.
        assertTrue(reported.isEmpty())
    }
}
