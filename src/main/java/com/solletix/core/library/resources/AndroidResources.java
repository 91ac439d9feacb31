/*
 * Wraps an Android Context to answer resource, locale, display and telephony questions for the
 * rest of the app. Drawables can be requested by name, or by an int id that points to a string
 * resource whose text is the drawable's name. Either way the name goes through
 * getIdentifier(String), which checks the merchant package before the core library package. Int
 * lookups first ask StoreTheme whether that drawable may be used at all. setLocale swaps the held
 * context for a localized one, so every later lookup reads the new configuration, while the device
 * locale from before the first switch is kept for getDeviceLocale.
 */
package com.solletix.core.library.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.solletix.core.R;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.util.LocaleHelper;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Resolves drawables, strings, dimensions and device info through a context that setLocale may
 * replace. Drawable names are looked up in the merchant's package first and in
 * "com.solletix.core" second.
 */
public class AndroidResources implements Resources {

    private final StoreTheme storeTheme;
    /**
     * Not final: setLocale replaces it, and every resource call reads this field, so lookups made
     * after a locale change use the localized resources.
     */
    private Context context;
    /**
     * Null until the first setLocale call, and set only once there, so later switches do not
     * overwrite the locale the device had before the app changed it.
     */
    private Locale originalDeviceLocale;

    @Inject
    public AndroidResources(Context context, StoreTheme storeTheme) {
        this.context = context;
        this.storeTheme = storeTheme;
    }

    @Override
    public void setLocale(Locale locale) {
        // Recorded once, before the first switch, so repeated calls keep the earliest default.
        if (originalDeviceLocale == null) {
            originalDeviceLocale = Locale.getDefault();
        }
        context = LocaleHelper.setLocale(context, locale);
    }

    @Override
    public Locale getDeviceLocale() {
        // Before any setLocale call this falls back to the current default locale.
        return originalDeviceLocale != null ? originalDeviceLocale : Locale.getDefault();
    }

    @Override
    public Drawable getDrawable(int... assetNameStringResourceIdentifier) {
        // Candidates are tried in order and the first id that passes the theme check and resolves
        // wins; an empty argument list returns null.
        for (int resourceId : assetNameStringResourceIdentifier) {
            Drawable drawable = getDrawable(resourceId);
            if (drawable != null) {
                return drawable;
            }
        }
        return null;
    }

    @Override
    public Drawable getDrawable(String... assetNameStringResourceIdentifier) {
        // Names are tried in order; a name found in neither package is skipped, and if all fail
        // the result is null.
        for (String image : assetNameStringResourceIdentifier) {
            int drawableId = getIdentifier(image);
            // Unknown names resolve to 0; try the next candidate instead of failing
            if (drawableId == 0) {
                continue;
            }
            Drawable drawable = context.getResources().getDrawable(drawableId, context.getTheme());
            if (drawable != null) {
                return drawable;
            }
        }
        return null;
    }

    @Override
    public int getDrawableId(int assetNameStringResourceIdentifier) {
        // Three kinds of result: 0 when the theme rejects the id or the id is 0, -1 when the
        // string resource behind the id is missing, otherwise the value of getIdentifier, which is
        // itself 0 when neither package has a drawable of that name.
        if (storeTheme.shouldUseDrawable(assetNameStringResourceIdentifier) && assetNameStringResourceIdentifier != 0) {
            try {
                return getIdentifier(assetNameStringResourceIdentifier);
            } catch (android.content.res.Resources.NotFoundException e) {
                return -1;
            }
        } else {
            return 0;
        }
    }

    @Override
    public Bitmap decodeBitmap(int resourceIdentifier) {
        // There is no theme check here, unlike the drawable lookups, and a NotFoundException from
        // reading the name string reaches the caller.
        int drawableId = getIdentifier(resourceIdentifier);
        return BitmapFactory.decodeResource(context.getResources(), drawableId);
    }

    /**
     * Returns null both when the theme rejects the id and when the name string is missing. A name
     * found in neither package resolves to 0, and getDrawable(0, ...) then throws
     * NotFoundException, which is also turned into null here.
     */
    private Drawable getDrawable(int assetNameStringResourceIdentifier) {
        if (storeTheme.shouldUseDrawable(assetNameStringResourceIdentifier) && assetNameStringResourceIdentifier != 0) {
            try {
                int drawableId = getIdentifier(assetNameStringResourceIdentifier);
                Drawable drawable = context.getResources().getDrawable(drawableId, context.getTheme());
                return drawable;
            } catch (android.content.res.Resources.NotFoundException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public String getString(int resourceIdentifier) {
        return context.getResources().getString(resourceIdentifier);
    }

    @Override
    public String getString(int resourceIdentifier, Object... arguments) {
        return context.getResources().getString(resourceIdentifier, arguments);
    }

    @Override
    public String getString(String resourceName) {
        try {
            // Characters other than letters, digits and underscore are stripped so a free-form key
            // maps onto a resource name, e.g. "order-total" becomes "ordertotal". Only the app's
            // own package is searched; an unknown name gives id 0, whose getString throws
            // NotFoundException, returned here as null.
            return getString(getIdentifier(resourceName.replaceAll("[^a-zA-Z_0-9]", ""), "string", context.getPackageName()));
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }

    @Override
    public String[] getStringArray(int resourceIdentifier) {
        return context.getResources().getStringArray(resourceIdentifier);
    }

    @Override
    public float getDimension(int resourceIdentifier) {
        return context.getResources().getDimension(resourceIdentifier);
    }

    @Override
    public int getDimensionPixelSize(int resourceIdentifier) {
        return context.getResources().getDimensionPixelSize(resourceIdentifier);
    }

    @Override
    public Locale getLocale() {
        return context.getResources().getConfiguration().locale;
    }

    @Override
    public String getLanguage() {
        // Read from a string resource, so it follows the locale set through setLocale.
        return getString(R.string._language_code);
    }

    @Override
    public String getCountryFromTelephonyService() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A SIM country counts only as a two-letter code; otherwise the network country is tried,
        // but not on CDMA phones, and null means neither source gave one.
        String simCountry = telephonyManager.getSimCountryIso();
        if (simCountry != null && simCountry.length() == 2) {
            return simCountry;
        } else if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
            String networkCountry = telephonyManager.getNetworkCountryIso();
            if (networkCountry != null && networkCountry.length() == 2) {
                return networkCountry;
            }
        }
        return null;
    }

    public int getMerchantIdentifier(String assetName, String type) {
        return getIdentifier(assetName, type, context.getPackageName());
    }

    public int getCoreIdentifier(String assetName, String type) {
        return getIdentifier(assetName, type, "com.solletix.core");
    }

    /**
     * Returns 0 when no resource of that name and type exists in the given package.
     */
    public int getIdentifier(String assetName, String type, String packageName) {
        return context.getResources().getIdentifier(assetName, type, packageName);
    }

    @Override
    public int dpToPx(float dp) {
        // Truncates rather than rounds: 10dp at density 2.625 gives 26.25, returned as 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public DisplayMetrics getDisplayMetrics() {
        return context.getResources().getDisplayMetrics();
    }

    @Override
    public Drawable createBitmapDrawable(Bitmap b) {
        BitmapDrawable d = new BitmapDrawable(context.getResources(), b);
        return d;
    }

    // Merchant drawables take precedence over the core ones
    @Override
    public int getIdentifier(String stringName) {
        int merchantIdentifier = getMerchantIdentifier(stringName, "drawable");
        // Example: a name present in both packages returns the merchant id; a name found in
        // neither returns the core lookup's 0.
        return merchantIdentifier == 0 ? getCoreIdentifier(stringName, "drawable") : merchantIdentifier;
    }


    private int getIdentifier(int assetNameStringResourceIdentifier) {
        // The id names a string resource, not a drawable; its text is the drawable name. A missing
        // string throws NotFoundException to the caller.
        return getIdentifier(context.getResources().getString(assetNameStringResourceIdentifier));
    }
}
