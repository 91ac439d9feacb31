/*
 * Implements the app's Resources over a Robolectric Context. String, string-array and dimension
 * lookups go to the context's real resources, while drawables, bitmaps and identifiers return
 * fixed placeholders. The locale lives in one field, starts as Locale.US and changes only through
 * setLocale. The device locale, locale, language and country methods all read that field.
 */
package com.solletix.core.library.datacore

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import com.solletix.core.library.resources.Resources
import java.util.Locale

/** The app's Resources over a Robolectric context, for tests of code that reads strings. */
class TestResources(private val context: Context) : Resources {
    /**
     * Each call to the int overload of getDrawable adds one list of its ids, in call order; the
     * String overload records nothing.
     */
    val requestedDrawables = mutableListOf<List<Int>>()
    private var locale: Locale = Locale.US

    override fun setLocale(locale: Locale) { this.locale = locale }
    override fun getDeviceLocale(): Locale = locale
    override fun getDrawable(vararg assetNameStringResourceIdentifier: Int): Drawable {
        requestedDrawables += assetNameStringResourceIdentifier.toList()
        // Every int request gets a new transparent ColorDrawable, whatever the ids.
        return ColorDrawable(0)
    }
    override fun getDrawable(vararg assetNameStringResourceIdentifier: String): Drawable = ColorDrawable(0)
    override fun getDrawableId(assetNameStringResourceIdentifier: Int): Int = 0
    /**
     * A 1×1 bitmap comes back for every id.
     */
    override fun decodeBitmap(resourceIdentifier: Int): Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    override fun getString(resourceIdentifier: Int): String = context.getString(resourceIdentifier)
    override fun getString(resourceIdentifier: Int, vararg arguments: Any): String = context.getString(resourceIdentifier, *arguments)
    /**
     * Returns the name itself, so text looked up by name equals its key.
     */
    override fun getString(resourceName: String): String = resourceName
    override fun getStringArray(resourceIdentifier: Int): Array<String> = context.resources.getStringArray(resourceIdentifier)
    override fun getDimension(resourceIdentifier: Int): Float = context.resources.getDimension(resourceIdentifier)
    override fun getDimensionPixelSize(resourceIdentifier: Int): Int = context.resources.getDimensionPixelSize(resourceIdentifier)
    override fun getLocale(): Locale = locale
    override fun getLanguage(): String = locale.language
    /**
     * Comes from the held locale, so with the default Locale.US it is "US".
     */
    override fun getCountryFromTelephonyService(): String = locale.country
    /**
     * toInt truncates toward zero: at density 1.5, 3 dp gives 4.5 and returns 4.
     */
    override fun dpToPx(dp: Float): Int = (dp * context.resources.displayMetrics.density).toInt()
    override fun getDisplayMetrics(): DisplayMetrics = context.resources.displayMetrics
    override fun createBitmapDrawable(b: Bitmap?): Drawable = BitmapDrawable(context.resources, b)
    /**
     * Like getDrawableId, this always gives 0.
     */
    override fun getIdentifier(stringName: String): Int = 0
}
