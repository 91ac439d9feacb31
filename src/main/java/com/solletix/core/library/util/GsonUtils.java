package com.solletix.core.library.util;

import com.google.gson.Gson;

/**
 * The one Gson instance the app serialises with (transient fields are left out).
 */
public final class GsonUtils {
    public static final Gson gson = new Gson();

    private GsonUtils() {
    }

    public static Gson getGson() {
        return gson;
    }
}
