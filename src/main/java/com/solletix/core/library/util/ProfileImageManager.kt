package com.solletix.core.library.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.media.ExifInterface
import android.net.Uri
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max
import kotlin.math.roundToLong

@Singleton
class ProfileImageManager @Inject constructor(val context: Context) {

    private var croppedProfileImage = PublishSubject.create<Optional<BitmapDrawable>>()

    fun processData(data: Intent?) {
        if (data != null) {
            val bitmap: Bitmap?
            if (data.action != null && data.action == "inline-data") {
                // Take picture
                bitmap = resizeAndStoreTakenPhoto(data.extras?.get("data") as Bitmap)
            } else {
                val uri = data.data ?: return
                bitmap = handleSamplingAndRotationBitmap(context, uri)
            }

            val outputStream = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            saveImage(outputStream)

            croppedProfileImage.onNext(Optional.ofNullable(bitmap?.let { BitmapDrawable(context.resources, it) }))
        }
    }

    private fun resizeAndStoreTakenPhoto(photoTaken: Bitmap): Bitmap {
        val croppedBitmap: Bitmap
        if (photoTaken.width >= photoTaken.height) {

            croppedBitmap = Bitmap.createBitmap(
                photoTaken,
                photoTaken.width / 2 - photoTaken.height / 2,
                0,
                photoTaken.height,
                photoTaken.height
            )

        } else {

            croppedBitmap = Bitmap.createBitmap(
                photoTaken,
                0,
                photoTaken.height / 2 - photoTaken.width / 2,
                photoTaken.width,
                photoTaken.width
            )
        }
        return Bitmap.createScaledBitmap(croppedBitmap, croppedBitmap.width, croppedBitmap.height, false)
    }

    @Throws(IOException::class)
    fun handleSamplingAndRotationBitmap(context: Context, selectedImage: Uri): Bitmap? {
        val maxHeight = 500
        val maxWidth = 500

        // First decode with inJustDecodeBounds=true to check dimensions
        var options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        var imageStream = context.contentResolver.openInputStream(selectedImage)
        BitmapFactory.decodeStream(imageStream, null, options)
        imageStream!!.close() // To close the stream

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        imageStream = context.contentResolver.openInputStream(selectedImage)
        val decodeStream = imageStream.use { BitmapFactory.decodeStream(it, null, options) }

        return decodeStream?.let { rotateImageIfRequired(context, it, selectedImage) }
    }

    @Throws(IOException::class)
    private fun rotateImageIfRequired(context: Context, img: Bitmap, selectedImage: Uri): Bitmap? {

        val inputStream = context.contentResolver.openInputStream(selectedImage)
        val input = selectedImage.path

        // The orientation is read from the EXIF data of the image stream
        if(inputStream != null && input != null) {
            val ei = inputStream.use { ExifInterface(it) }
            val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

            return when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(img, 90)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(img, 180)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(img, 270)
                else -> img
            }
        }
        inputStream?.close()
        return null
    }

    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1L

         if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            val heightRatio = max(1L, (height.toDouble() / reqHeight).roundToLong())
            val widthRatio = max(1L, (width.toDouble() / reqWidth).roundToLong())

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = if ( heightRatio < widthRatio ) heightRatio else widthRatio


            // This offers some additional logic in case the image has a strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large to fit into the memory allocated to the app.
            val totalPixels: Int = width * height
            // Anything more than 2x the requested pixels will be sampled down
            // further
            val totalReqPixelsCap: Int = reqWidth * reqHeight * 2

            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++
            }
        }
        return inSampleSize.toInt()
    }

    private fun rotateImage(img: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
        img.recycle()
        return rotatedImg
    }

    private fun saveImage(bytes: ByteArrayOutputStream) {

        // Writes the image bytes to the app's private profile image file
        context.openFileOutput(PROFILE_IMAGE_FILE_NAME, Context.MODE_PRIVATE).use {
            it.write(bytes.toByteArray())
        }
    }

    fun deleteProfileImage() {
        context.deleteFile(PROFILE_IMAGE_FILE_NAME)
        croppedProfileImage.onNext(Optional.empty())
    }

    private fun storedImage() : Observable<Optional<BitmapDrawable>> {
        val file = File(context.filesDir, PROFILE_IMAGE_FILE_NAME)
        val options = BitmapFactory.Options()

        val bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
        return Observable.just(Optional.ofNullable(bitmap?.let { BitmapDrawable(context.resources, it) }))
    }

    fun getProfileImage() : Observable<Optional<BitmapDrawable>> =
            croppedProfileImage.startWith(storedImage())

    companion object {
        const val PROFILE_IMAGE_FILE_NAME = "profile_picture.jpg"
    }
}
