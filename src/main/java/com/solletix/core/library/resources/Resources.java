/*
 * Only signatures are declared, so every lookup is left to the implementing class. Drawables can
 * be asked for with int identifiers or with strings, each as varargs, while getDrawableId takes a
 * single int.
 */
package com.solletix.core.library.resources;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Strings, drawables, dimensions and locale of the running store, looked up by id or by name.
 */
public interface Resources {
    void setLocale(Locale locale);
    Locale getDeviceLocale();
    /**
     * Varargs: a caller may pass any number of identifiers, none included. How several are
     * combined is up to the implementation.
     */
    Drawable getDrawable(int... assetNameStringResourceIdentifier);
    Drawable getDrawable(String... assetNameStringResourceIdentifier);
    int getDrawableId(int assetNameStringResourceIdentifier);
    Bitmap decodeBitmap(int resourceIdentifier);
    String getString(int resourceIdentifier);
    String getString(int resourceIdentifier, Object... arguments);
    String getString(String resourceName);
    String[] getStringArray(int resourceIdentifier);
    float getDimension(int resourceIdentifier);
    int getDimensionPixelSize(int resourceIdentifier);
    Locale getLocale();
    String getLanguage();
    String getCountryFromTelephonyService();
    int dpToPx(float dp);
    DisplayMetrics getDisplayMetrics();
    Drawable createBitmapDrawable(Bitmap b);
    int getIdentifier(String stringName);
}
