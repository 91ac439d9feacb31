/*
 * Checks that StoreHubQrCodeViewModel draws its code as a bitmap for each distinct, non-zero view
 * size it is given. It also checks that a model whose encoding the view model does not handle
 * yields a single empty Optional instead of a bitmap. Crash reporters rethrow and the scheduler is
 * trampoline, so any failure or emission happens inside onNext.
 */
package com.solletix.core.viewmodels.storehub

import com.bumptech.glide.Glide
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.util.CrashReporter
import com.solletix.core.library.datacore.TestResources
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoreHubQrCodeViewModelTest {

    @Test
    fun theCodeIsDrawnAtEachUsableSizeAndAnUnknownEncodingGivesNothing() {
        val app = RuntimeEnvironment.getApplication()
        val configuration = object : StoreConfiguration(BuildType.RELEASE) {
            override fun getMerchantIdentifier() = "shop"
            override fun getVersionName() = "1.0"
        }
        val dependencies = StoreHubQrCodeViewModel.Dependencies(
            ImageService(Glide.get(app), TestResources(app), configuration, CrashReporter { throw it }),
            CrashReporter { throw it }, Schedulers.trampoline())
        val sizes = PublishSubject.create<Pair<Int, Int>>()
        val viewModel = StoreHubQrCodeViewModel(dependencies,
            StoreHubQrCodeViewModel.model(StoreHubQrCodeViewModel.bundle("4711", "qr")), StoreHubQrCodeViewModel.Bindings(sizes))
        val bitmaps = viewModel.codeBitmap.test()

        // A zero size gives no bitmap and the repeated 300 by 300 gives no second one, leaving
        // widths 300 and 200.
        sizes.onNext(0 to 0)
        sizes.onNext(300 to 300)
        sizes.onNext(300 to 300)
        sizes.onNext(200 to 200)
        assertEquals(listOf(300, 200), bitmaps.values().map { it.get().width })

        val unknown = StoreHubQrCodeViewModel(dependencies, StoreHubQrCodeViewModel.Model("4711", "ean"),
            StoreHubQrCodeViewModel.Bindings(BehaviorSubject.createDefault(300 to 300)))
        val none = unknown.codeBitmap.test()
        // Passes only when exactly one value arrived and it is empty.
        assertFalse(none.values().isEmpty() || none.values().single().isPresent)
    }
}
