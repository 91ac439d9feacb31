/*
 * Turns a membership card's content and encoding name into a barcode bitmap. MembershipCardDetails
 * maps the encoding string to a ZXing format and to default display sizes and paddings.
 * encodeAsBitmap then encodes the content in that format and paints each dark module black and
 * each light one transparent.
 */
package com.solletix.core.library.accounts

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.solletix.core.views.util.ViewUtils
import java.util.EnumMap

object BarcodeGenerator {

    const val ENCODING_QR = "qr"
    const val ENCODING_BARCODE_128 = "code128"
    val QR_CODE = BarcodeFormat.QR_CODE
    val BARCODE = BarcodeFormat.CODE_128

    /**
     * Every derived value below is computed once, when the instance is built, and depends only on
     * encoding.
     */
    data class MembershipCardDetails(
        val content: String?,
        val encoding: String?
    ) {
        /**
         * Matching is exact and case-sensitive. "qr" gives QR_CODE, "code128" gives CODE_128, and
         * anything else, including a null encoding, gives null. A null format makes encodeAsBitmap
         * return null.
         */
        val barcodeFormat: BarcodeFormat? = when {
            encoding.equals(ENCODING_QR) -> QR_CODE
            encoding.equals(ENCODING_BARCODE_128) ->
                BARCODE
            else -> null
        }
        /**
         * Sizes are in dp and converted with ViewUtils.dpToPx. For example, "code128" asks for 264
         * by 40 dp, while an unknown encoding yields width 0 and null height and paddings.
         */
        val defaultWidth: Int = when {
            encoding.equals(ENCODING_QR) -> ViewUtils.dpToPx(90f)
            encoding.equals(ENCODING_BARCODE_128) ->
                ViewUtils.dpToPx(264f)
            else -> 0
        }
        val defaultHeight: Int? = when {
            encoding.equals(ENCODING_QR) -> ViewUtils.dpToPx(90f)
            encoding.equals(ENCODING_BARCODE_128) ->
                ViewUtils.dpToPx(40f)
            else -> null
        }
        /**
         * QR codes get a negative padding of 6 dp on every side, and CODE_128 gets none at the
         * sides and 16 dp above and below.
         */
        val defaultSidePadding: Int? = when {
            encoding.equals(ENCODING_QR) -> ViewUtils.dpToPx(-6f)
            encoding.equals(ENCODING_BARCODE_128) ->
                ViewUtils.dpToPx(0f)
            else -> null
        }
        val defaultTopAndBottomPadding: Int? = when {
            encoding.equals(ENCODING_QR) -> ViewUtils.dpToPx(-6f)
            encoding.equals(ENCODING_BARCODE_128) ->
                ViewUtils.dpToPx(16f)
            else -> null
        }
    }

    @JvmStatic
    @Throws(IllegalArgumentException::class, WriterException::class)
    fun encodeAsBitmap(
        membershipCardDetails: MembershipCardDetails?,
        imgWidth: Int?,
        imgHeight: Int?
    ): Bitmap? {
        // Because the lets are nested, a null card, content, format, width or height skips
        // encoding and falls through to the final null.
        membershipCardDetails?.let {
            it.content?.let { content ->
                it.barcodeFormat?.let { barcodeFormat ->
                    imgWidth?.let { imgWidth ->
                        imgHeight?.let { imgHeight ->
                            val hints: MutableMap<EncodeHintType, Any> =
                                EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)

                            val bitMatrix: BitMatrix = MultiFormatWriter().encode(
                                content,
                                barcodeFormat,
                                imgWidth,
                                imgHeight, hints
                            )
                            // The bitmap takes its size from the matrix, not from the requested
                            // width and height.
                            val width: Int = bitMatrix.width
                            val height: Int = bitMatrix.height
                            val pixels = IntArray(width * height)

                            for (y in 0..height - 1) {
                                val offset = y * width
                                for (x in 0..width - 1) {
                                    // Pixels are stored row by row, so at width 264 the module at
                                    // x 3, y 2 lands at index 2 * 264 + 3 = 531.
                                    pixels[offset + x] =
                                        if (bitMatrix.get(x, y)) Color.BLACK else Color.TRANSPARENT
                                }
                            }

                            val bitMap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            bitMap.setPixels(pixels, 0, width, 0, 0, width, height)
                            return bitMap
                        }
                    }
                }
            }
        }
        return null
    }
}
