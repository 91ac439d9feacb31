/*
 * Saves, loads and deletes images by file name in a private app directory named by IMAGE_DIR. Each
 * method resolves that directory through getDir, which creates it if it is missing, and joins the
 * given name to it. Callers must therefore pass the same name, extension included, to save, load
 * and delete the same file.
 */
package com.solletix.core.library.util

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FileManager @Inject constructor(val context: Context) {
    companion object {
        const val IMAGE_DIR = "image_dir"
    }

    /**
     * Writes the bitmap as PNG, which is lossless, so the quality of 100 has no effect. It returns
     * the directory path, not the file path. If writing fails, the error is only printed and the
     * path is still returned.
     */
    fun saveImageToInternalStorage(bitmapImage: Bitmap, imageNameWithExtension: String): String {
        val cw = ContextWrapper(context)
        val directory: File = cw.getDir(IMAGE_DIR, Context.MODE_PRIVATE)
        val mypath = File(directory, imageNameWithExtension)

        // The stream is closed in finally, so it is released even when compressing throws.
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(mypath)
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return directory.absolutePath
    }

    /**
     * Returns null when the file does not exist or when decoding yields null. use closes the
     * stream either way.
     */
    fun loadImageFromStorage(imageNameWithExtension: String): Bitmap? {
        try {
            val cw = ContextWrapper(context)
            val directory: File = cw.getDir(IMAGE_DIR, Context.MODE_PRIVATE)
            val file = File(directory, imageNameWithExtension)
            val fileInputStream = FileInputStream(file)

            return fileInputStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns true only if the file was actually removed. A missing file makes delete return
     * false.
     */
    fun deleteImageFromStorage(imageNameWithExtension: String): Boolean {
        try {
            val cw = ContextWrapper(context)
            val directory: File = cw.getDir(IMAGE_DIR, Context.MODE_PRIVATE)
            val file = File(directory, imageNameWithExtension)

            return file.delete()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        return false
    }
}
