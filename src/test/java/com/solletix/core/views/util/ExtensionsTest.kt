/*
 * Covers view and formatting extensions under Robolectric: text capitalisation, coordinate
 * formatting, mapping vouchers to list items, a fade-out animation, and drawing barcode and QR
 * images into ImageViews through an ImageService. The ImageService and the extension calls share
 * one CrashReporter that appends to the reported list, so failures can be read back after the
 * calls. Rx computation and main-thread schedulers are swapped for trampoline before each test and
 * restored after it, so the image work finishes inside each call.
 */
package com.solletix.core.views.util

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.loyalty.Voucher
import com.solletix.core.util.CrashReporter
import com.solletix.core.views.storehub.VouchersItem
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale
import com.solletix.core.library.stores.TestStoreConfiguration

@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val reported = mutableListOf<Throwable>()
    private val configuration = TestStoreConfiguration()
    /**
     * Appends each reported throwable so the last test can check exactly which failures were
     * reported.
     */
    private val crashReporter = CrashReporter { reported += it }
    private val imageService = ImageService(Glide.get(app), TestResources(app), configuration, crashReporter)

    @Before
    fun immediateSchedulers() {
        // Trampoline runs scheduled work on the calling thread, so the drawable is already set
        // when the load call returns and the assertions can read it.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() {
        // Restores the default scheduler handlers so the trampoline does not carry over into other
        // test classes.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun formatsAndPlaceholders() {
        // The first letter is raised and the rest lowered: hELLO wORLD becomes Hello world.
        assertEquals("Hello world", "hELLO wORLD".capInitial())
        val default = Locale.getDefault()
        try {
            // German formatting uses a comma as decimal separator, so this shows the coordinate
            // still gets a dot; 52.37021 comes out with four decimals as 52.3702.
            Locale.setDefault(Locale.GERMANY)
            assertEquals("52.3702", 52.37021.formatDoubleAsCoordinate())
        } finally {
            // The default locale is process-wide, so it is put back even when the assertion fails.
            Locale.setDefault(default)
        }
        // An empty voucher list becomes a single NoVoucher placeholder rather than an empty list.
        assertEquals(listOf(VouchersItem.NoVoucher), emptyList<Voucher>().toVouchers())
        val voucher = Voucher("v1", "10% off", "", "123")
        assertEquals(listOf(VouchersItem.VoucherItem(voucher)), listOf(voucher).toVouchers())
        assertTrue(listOf(1).isOneSized() && !emptyList<Int>().isOneSized())
    }

    @Test
    fun quickFadeOutEndsGone() {
        val view = View(app)
        view.animateQuickFadeOutAndGone()
        // Idling the main looper for 200 ms lets the fade finish and leaves the view hidden at
        // zero alpha.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(View.GONE, view.visibility)
        assertEquals(0f, view.alpha)
    }

    @Test
    fun barcodesAreDrawnOrReported() {
        val image = ImageView(app).apply { layoutParams = ViewGroup.LayoutParams(100, 80) }
        image.loadVoucherWideImageAvailable(imageService, Voucher("v1", "10% off", "", "4006381333931"), crashReporter)
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        // The barcode is 264 dp wide, converted to pixels, while its height follows the view's 80
        // px layout height.
        assertEquals(ViewUtils.dpToPx(264f), bitmap.width)
        assertEquals(80, bitmap.height)

        val qr = ImageView(app)
        qr.loadQrOrderWideImageAvailable(imageService, "order-17", crashReporter)
        assertEquals(ViewUtils.dpToPx(280f), (qr.drawable as BitmapDrawable).bitmap.height)

        // A voucher with a null code draws nothing. Its failure is the only one reported in this
        // whole test, so the two earlier loads reported none.
        ImageView(app).apply { layoutParams = ViewGroup.LayoutParams(100, 80) }
            .loadVoucherWideImageAvailable(imageService, Voucher("v2", "no code", "", null), crashReporter)
        assertEquals(listOf("Barcode bitmap not available"), reported.map { it.message })
    }
}
