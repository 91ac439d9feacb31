/*
 * Tests ImageService under Robolectric with a real Glide instance and TestResources, which record
 * the drawable asset keys asked for. A CrashReporter collects reported errors into a list.
 * Placeholders depend on the type constant: LOGO asks for assets and SOLID uses a grey colour.
 * productImage waits for a usable size before emitting. Code bitmaps come from BarcodeGenerator
 * wrapped in an Optional that is empty for an unknown encoding, a null code or a code the format
 * cannot hold.
 */
package com.solletix.core.library.api

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.bumptech.glide.Glide
import com.solletix.core.R
import com.solletix.core.library.accounts.BarcodeGenerator
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.solletix.core.library.stores.TestStoreConfiguration

@RunWith(RobolectricTestRunner::class)
class ImageServiceTest {

    private val resources = TestResources(RuntimeEnvironment.getApplication())
    private val reported = mutableListOf<Throwable>()
    private val configuration = TestStoreConfiguration()
    private val service = ImageService(
        Glide.get(RuntimeEnvironment.getApplication()), resources, configuration,
        CrashReporter { reported += it }
    )

    @Test
    fun placeholdersFollowTheirType() {
        val logo = service.getProductPlaceholder(ImageService.LOGO, ImageService.ProductImageDrawable.LoadingState.LOADING).blockingSingle()
        // The returned placeholder takes the loading state passed in and has no reference.
        assertTrue(logo.imageIsLoading())
        assertNull(logo.reference)
        // LOGO makes one request listing the product placeholder key, then the general placeholder
        // key.
        assertEquals(listOf(listOf(R.string.asset_product_placeholder, R.string.asset_placeholder)), resources.requestedDrawables)

        val solid = service.getProductPlaceholder(ImageService.SOLID, ImageService.ProductImageDrawable.LoadingState.FAILED).blockingSingle()
        assertTrue(solid.imageLoadingFailed())
        // SOLID uses a plain light grey ColorDrawable instead of an asset.
        assertEquals(Color.LTGRAY, (solid.drawable as ColorDrawable).color)

        // An unknown type such as 7 completes with no placeholder at all.
        assertTrue(service.getProductPlaceholder(7, ImageService.ProductImageDrawable.LoadingState.LOADING).toList().blockingGet().isEmpty())
    }

    @Test
    fun productImageWithoutUrlShowsOnlyThePlaceholderOnceASizeIsKnown() {
        val images = service.productImage(
            resources,
            Observable.just(Optional.empty()),
            Observable.just(intArrayOf(0, 300), intArrayOf(200, 300)),
            false,
            ImageService.SOLID
        ).toList().blockingGet()

        // Only the placeholder comes out, still loading, since there is no image to follow it.
        assertEquals(1, images.size)
        assertTrue(images[0].imageIsLoading())
        assertTrue(images[0].drawable is ColorDrawable)
    }

    @Test
    fun membershipCodesAreEncodedAsBitmaps() {
        // get unwraps the Optional; the width matches the requested 120.
        val qr = service.subscribeToEncodingCodeBitmap("M-1234", BarcodeGenerator.ENCODING_QR, 120, 120).blockingGet().get()
        assertEquals(120, qr.width)
        // getPixels copies the whole bitmap, so both the black marks and the transparent
        // background can be checked.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        assertTrue(pixels.any { it == Color.BLACK })
        assertTrue(pixels.any { it == Color.TRANSPARENT })

        // encodeAsBitmap is called directly with the code128 format and keeps the requested height
        // of 40.
        val barcode = BarcodeGenerator.encodeAsBitmap(BarcodeGenerator.MembershipCardDetails("M-1234", "code128"), 264, 40)!!
        assertEquals(40, barcode.height)
        // Encodings match case-sensitively; an unknown one gives no bitmap
        assertFalse(service.subscribeToEncodingCodeBitmap("M-1234", "QR", 120, 120).blockingGet().isPresent)
        assertFalse(service.subscribeToEncodingCodeBitmap(null, "qr", 120, 120).blockingGet().isPresent)
        // A code the format cannot hold is reported and gives no bitmap
        assertFalse(service.subscribeToEncodingCodeBitmap("ä€", BarcodeGenerator.ENCODING_BARCODE_128, 264, 40).blockingGet().isPresent)
        // Only the last case is reported, so an unknown encoding or a null code gives no bitmap
        // without a report.
        assertEquals(1, reported.size)
    }
}
